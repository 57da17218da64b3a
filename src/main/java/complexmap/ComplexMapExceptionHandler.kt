/*
 * Coroutine exception handler that passes every exception it receives to the view model's
 * navigator through handleError, and is registered in a coroutine context under the handler key.
 */
package complexmap

import kotlinx.coroutines.CoroutineExceptionHandler
import navigation.handleError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ComplexMapExceptionHandler(
    private val viewModel: ComplexMapViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.navigator.handleError(exception)
    }
}
