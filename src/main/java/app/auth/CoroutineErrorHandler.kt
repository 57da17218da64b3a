/*
 * Handles uncaught failures of coroutines launched with it by passing the exception to the view
 * model's navigator and clearing the loading flag, so the screen does not stay in its loading
 * state.
 */
package app.auth

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Reports coroutine failures through the navigator and ends the loading state. */
internal class CoroutineErrorHandler(
		private val viewModel: AuthViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

	override fun handleException(context: CoroutineContext, exception: Throwable) {
		viewModel.navigator.postError(exception)
		viewModel.state.update { it.copy(loading = false) }
	}

}
