/*
 * Serves as a coroutine exception handler bound to the view model: any uncaught coroutine failure
 * clears the loading flag and hands the exception to the navigator's postError.
 */
package app.serviceconstructor

import navigation4.postError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler(
    private val viewModel: ServiceConstructorViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.isLoading.postValue(false)
        viewModel.navigator.postError(exception)
    }
}
