/*
 * Loads one checklist's acceptance details through AsyncLoader and exposes its loading flag and
 * successful results as LiveData for the fragment. Failures are mapped by ErrorMapper and shown as
 * a retry dialog whose action reloads the same loader. The click handlers turn user actions into
 * RootNavigator calls.
 */
package acceptance

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.acceptance2.AcceptanceDetailsRepository
import app.errors.ErrorMapper
import app.ids.asLiveData
import app.navigation6.AcceptanceScreen
import com.beldevia.data.model.domain.acceptanceservice.AcceptanceDetails
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation4.RootNavigator
import paging.AsyncLoader

public class AcceptanceDetailsViewModel(
    private val checklistId: String,

    private val acceptanceDetailsRepository: AcceptanceDetailsRepository,
    private val errorHandler: ErrorMapper,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val detailsStore = AsyncLoader(
        scope = viewModelScope,
        fetcher = { acceptanceDetailsRepository.fetchDetails(checklistId) },
    )

    public val progressState: LiveData<Boolean> =
        detailsStore.loading().asLiveData(viewModelScope.coroutineContext)
    public val detailsState: LiveData<AcceptanceDetails> =
        detailsStore.successes().asLiveData(viewModelScope.coroutineContext)

    init {
        detailsStore.failures()
            .onEach { error ->
                val apiException = errorHandler.map(error)

                // Retry runs the same fetcher again through reload, so the new results flow into
                // progressState and detailsState once more.
                navigator.showRetryDialog(apiException) { detailsStore.reload() }
            }
            .launchIn(viewModelScope)
    }

    public fun onBackClicked() {
        navigator.resetNavigation()
    }

    public fun openChecklist() {
        navigator.setScreen(AcceptanceScreen(checklistId))
    }

    public fun onPlayClicked() {
        // Reads the last delivered details. Before the first success, or when video is null,
        // nothing is opened.
        val url = detailsState.value?.video

        if (url != null) {
            navigator.openUrl(url)
        }
    }
}
