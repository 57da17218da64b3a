/*
 * Turns an uncaught coroutine failure into an error posted to the view model's navigator, then
 * clears the loading flag in its shared state.
 */
package app.payment4

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import navigation4.postError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class CoroutineErrorHandler(
    private val viewModel: PremiseViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.navigator.postError(exception)
        updateState(loading = false)
    }

    private fun updateState(loading: Boolean) = viewModel.state.update { it.copy(loading = loading) }
}
