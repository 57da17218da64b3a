/*
 * Decides whether the app-update banner is shown and lets the user dismiss it. On creation it
 * launches a coroutine that fetches the store url. A non-empty url yields ENABLED and an empty one
 * yields CLOSED. A thrown exception is routed through the nested handler, which sets ERROR and
 * logs. closeBanner marks the state CLOSED and pauses the repository.
 */
package updatebanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage2.AppUpdateSource
import app.banner.UpdateBannerState
import app.banner.UpdateBannerStatus
import feature.payments.PaymentsScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UpdateBannerViewModel(
    private val repository: AppUpdateSource,
    private val router: PaymentsScreen
) : ViewModel() {

    /**
     * Keying this element with CoroutineExceptionHandler.Key lets the coroutine machinery find it
     * as the handler for uncaught failures in loadBannerState.
     */
    private val exceptionHandler = ExceptionHandler(
        CoroutineExceptionHandler.Key,
        this
    )

    private val mutableState = MutableStateFlow(UpdateBannerState())
    val state: StateFlow<UpdateBannerState> = mutableState.asStateFlow()

    init {
        loadBannerState()
    }

    /**
     * Runs once from init; viewModelScope cancels it when the view model is cleared.
     */
    private fun loadBannerState() = viewModelScope.launch(exceptionHandler) {
        val url = repository.fetchStoreUrl()

        // Example: "" gives CLOSED and any other string gives ENABLED; the url is stored either
        // way.
        val newStatus = when (url.isNotEmpty()) {
            true -> UpdateBannerStatus.ENABLED
            else -> UpdateBannerStatus.CLOSED
        }

        mutableState.update {
            it.copy(
                url = url,
                status = newStatus
            )
        }
    }

    private fun setError(t: Throwable) {
        mutableState.update { it.copy(status = UpdateBannerStatus.ERROR) }

        Logger2.error(
            "Error while update banner section\nMessage: %s",
            t.message
        )
    }

    fun closeBanner() {
        mutableState.update { it.copy(status = UpdateBannerStatus.CLOSED) }
        repository.pause()
    }

    private class ExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: UpdateBannerViewModel
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            viewModel.setError(exception)
        }
    }
}
