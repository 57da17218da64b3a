/*
 * Drives the acceptance screen for one checklist. An AsyncLoader fetches the acceptance result,
 * whose successes become welbeTiaState and whose failures open a retry dialog. Each accept action
 * sends its type and resets the local acceptance on the IO dispatcher, then navigates on Main. A
 * local flag merged with the loader's loading state forms processingState.
 */
package app.welbetia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.acceptance2.AcceptanceRepository
import app.errors.ErrorMapper
import app.ids.asLiveData
import app.navigation6.ScreenFactory
import app.navigation6.ServiceFlagScreen
import app.notification2.UiText
import com.beldevia.data.model.network.acceptanceservice.WelbeTiaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation4.Navigator
import paging.AsyncLoader

class AcceptanceViewModel(
    private val checklistId: String,
    private val welbeTiaRepository: AcceptanceRepository,
    private val errorHandler: ErrorMapper,
    private val navigator: Navigator,
    private val screensRouter: ScreenFactory
) : ViewModel() {

    /**
     * The fetch starts with the ViewModel scope, and reload() runs it again for the same
     * checklistId.
     */
    private val resultFlow = AsyncLoader(viewModelScope) {
        welbeTiaRepository.fetchAcceptanceResults(checklistId)
    }
    private val loadingFlag = MutableStateFlow(false)
    /**
     * If a send or reset throws, the lines after withContext that clear the flag are skipped, so
     * this handler posts the error and clears the flag itself.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
        loadingFlag.value = false
    }

    /**
     * Holds the latest successful result, and the accept actions read it after their calls finish;
     * it is null until a load succeeds.
     */
    val welbeTiaState = resultFlow.successes().asLiveData(viewModelScope.coroutineContext)

    // Busy while an accept request runs or the result is still loading
    val processingState =
        combine(loadingFlag, resultFlow.loading()) { processing, loading -> processing or loading }
            .asLiveData(viewModelScope.coroutineContext)

    init {
        // Each load failure offers a retry that reloads the result
        resultFlow
            .failures()
            .onEach { error ->
                val exception = errorHandler.map(error)
                navigator.showRetryDialog(exception) { resultFlow.reload() }
            }
            .launchIn(viewModelScope)
    }

    fun acceptWithRemarks() {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingFlag.value = true
            withContext(Dispatchers.IO) {
                // The result type is sent before the local acceptance is reset; if it throws,
                // resetAcceptance is never called.
                welbeTiaRepository.sendWelbeTia(
                    checklistId,
                    WelbeTiaType.ACCEPT_WITH_REMARKS
                )
                welbeTiaRepository.resetAcceptance(checklistId)
            }
            loadingFlag.value = false
            // If no result has loaded yet, no screen is set, but the send and reset have already
            // run.
            welbeTiaState.value?.serviceId?.let { serviceId ->
                navigator.setScreen(ServiceFlagScreen(serviceId, true))
            }
        }
    }

    fun acceptWithoutRemarks() {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingFlag.value = true
            withContext(Dispatchers.IO) {
                welbeTiaRepository.sendWelbeTia(
                    checklistId,
                    WelbeTiaType.ACCEPT_WITHOUT_REMARKS
                )
                welbeTiaRepository.resetAcceptance(checklistId)
            }
            loadingFlag.value = false
            // The message is shown only when the loaded result carries non-empty acceptText, but
            // the finished screen is presented either way.
            if (!welbeTiaState.value?.acceptText.isNullOrEmpty()) {
                welbeTiaState.value?.acceptText?.let {
                    navigator.showMessage(UiText.StringText(it))
                }
            }
            navigator.presentScreen(screensRouter.createAcceptanceFinished())
        }
    }

    fun onBackPressed() {
        // Leaving resets the navigator rather than popping one screen.
        navigator.resetNavigation()
    }
}
