package invoices.filters

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.awaitCancellation

// Suspends until cancelled instead of starting an input method, so no keyboard is shown
@OptIn(ExperimentalComposeUiApi::class)
internal object NeverAwaitHandler : PlatformTextInputInterceptor {

    /**
     * Never calls nextHandler, so the request is dropped. The session ends only when the caller's
     * coroutine is cancelled.
     */
    override suspend fun interceptStartInputMethod(
        request: PlatformTextInputMethodRequest,
        nextHandler: PlatformTextInputSession
    ): Nothing = awaitCancellation()
}
