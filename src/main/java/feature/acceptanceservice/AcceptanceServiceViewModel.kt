/*
 * Loads the acceptance types through AsyncLoader and tracks which one is selected, exposing both
 * as a single state flow. Every successful load makes its first type the selection. User clicks
 * replace it through selectType, and continue navigates with the current id. Load failures are
 * mapped to an error entity and shown in a retry dialog whose action reloads.
 */
package feature.acceptanceservice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import paging.AsyncLoader
import app.acceptance2.AcceptanceTypeRepository
import app.navigation6.AcceptanceDetailScreen
import app.ids.asLiveData

class AcceptanceServiceViewModel(
	private val acceptanceServiceRepository: AcceptanceTypeRepository,
	private val errorHandler: ErrorMapper,
	private val navigator: RootNavigator,
) : ViewModel() {

	/**
	 * Empty until a load succeeds with a non-empty list or the user picks a type.
	 */
	private val selectedTypeId = MutableStateFlow("")
	private val loader = AsyncLoader(viewModelScope) { acceptanceServiceRepository.fetchAcceptanceTypes() }
	/**
	 * Emits only once a load has succeeded, since the selection flow always has a value. Equal
	 * pairs are dropped, for example re-clicking the already selected type.
	 */
	val uiState = combine(
		selectedTypeId,
		loader.successes(),
		::AcceptanceTypesWithSelection,
	).distinctUntilChanged()

	val isLoading = loader.loading().asLiveData(viewModelScope.coroutineContext)

	init {
		loader.successes().onEach {
			// An empty list leaves the selection unchanged. A reload resets it to the first type.
			it.getOrNull(0)?.id?.let { id -> selectedTypeId.value = id }
		}.launchIn(viewModelScope)
		loader.failures().onEach {
			val errorEntity = errorHandler.map(it)
			navigator.showRetryDialog(errorEntity) { loader.reload() }
		}.launchIn(viewModelScope)
	}

	fun onBackClick() {
		navigator.resetNavigation()
	}

	fun onContinueClick() {
		navigator.setScreen(
			screen = AcceptanceDetailScreen(selectedTypeId.value)
		)
	}

	fun selectType(checklistId: String) {
		viewModelScope.launch(Dispatchers.Main) {
			selectedTypeId.value = checklistId
		}
	}
}
