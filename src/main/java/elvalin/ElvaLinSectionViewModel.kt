/*
 * Refreshes premise data for the section and exposes only loading and error flags as a read-only
 * state flow. On creation it starts one fetch in viewModelScope and also registers the same fetch
 * with the pull-to-refresh helper. Errors from the initial launch reach handleError through the
 * exception handler, and handleError is also the refresher's error callback.
 */
package elvalin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage2.ApartmentRepository
import feature.payments.PaymentsScreen
import navigation4.RootNavigator
import ui.apartment.section.ElvaLinSectionState
import ui.pullrefresh.Refresher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ElvaLinSectionViewModel(
    private val repository: ApartmentRepository,
    private val router: PaymentsScreen,
    private val navigator: RootNavigator,
    private val refresher: Refresher,
) : ViewModel() {
    private val mutableUiState: MutableStateFlow<ElvaLinSectionState> = MutableStateFlow(
        ElvaLinSectionState()
    )

    val uiState: StateFlow<ElvaLinSectionState> = mutableUiState.asStateFlow()

    // Обработчик исключений
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
    }

    init {
        // Запускаем загрузку данных
        viewModelScope.launch(exceptionHandler) {
            fetchAvailability()
        }

        // The fixed key names this section's action within the shared refresher; a manual refresh
        // reruns fetchAvailability in viewModelScope.
        refresher.register(
            scope = viewModelScope,
            key = "MainPage:ElvaLinSection",
            action = ::fetchAvailability,
            onError = ::handleError,
        )
    }

    private suspend fun fetchAvailability() {
        repository.refreshPremiseData()
        // Runs only if refreshPremiseData returns normally; on a throw the flags stay as they were
        // until handleError sets them.
        mutableUiState.update {
            it.copy(isLoading = false, isError = false)
        }
    }

    private fun handleError(e: Throwable) {
        // Устанавливаем состояние ошибки
        mutableUiState.update {
            it.copy(isLoading = false, isError = true)
        }

        // Besides marking the state, the throwable is forwarded so the refresher can react to the
        // failure.
        refresher.onError(e)
    }

    fun onBack() {
        router.cancel()
    }
}
