/*
 * Handles the outcomes of the exit-confirmation screen for one block. Cancel only navigates back.
 * Confirm launches a coroutine that updates the repository and then exits, and any failure goes to
 * a handler that shows it through the root navigator.
 */
package app.checklist.exitconfirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checklist.flow.ChecklistRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation.showError
import routing.ExitConfirmationRouter

class ExitConfirmationViewModel(
    private val id: String,
    private val repository: ChecklistRepository,
    private val navigator: RootNavigator,
    private val router: ExitConfirmationRouter
) : ViewModel() {
    private val errorHandler = ExitConfirmationErrorHandler()

    fun onCancel() {
        router.back()
    }

    fun onConfirm(): Job = viewModelScope.launch(errorHandler) {
        // The block is completed before it is left. If either call throws, router.exit is skipped
        // and the error handler runs instead.
        repository.completeBlock(id)
        repository.leaveBlock(id)

        router.exit()
    }

    private inner class ExitConfirmationErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.showError(exception, false)
        }
    }
}
