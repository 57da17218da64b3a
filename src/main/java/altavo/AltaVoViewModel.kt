/*
 * Handles the exit choices. Cancel goes back at once, while the other two save the checklist and
 * then route onward in one coroutine, so routing happens only after save returns.
 */
package altavo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checklist.flow.ChecklistRepository
import navigation4.RootNavigator
import navigation4.handleError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.ExitRouter

class AltaVoViewModel(
    private val repository: ChecklistRepository,
    private val router: ExitRouter,
    private val navigator: RootNavigator,
) : ViewModel() {
    /**
     * If save or routing throws, the error goes to the navigator's error handling instead of being
     * lost in the scope.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleError(throwable)
    }

    private var exitJob: Job? = null

    fun onCancel() {
        navigator.goBack()
    }

    fun onNewClicked() {
        // Taps are ignored while an earlier save is still running. Because both actions share
        // exitJob, neither action can start while the other is active.
        if (exitJob?.isActive == true) return
        exitJob = viewModelScope.launch(exceptionHandler) {
            repository.save()
            router.openNew()
        }
    }

    fun onSaveAndExit() {
        if (exitJob?.isActive == true) return
        exitJob = viewModelScope.launch(exceptionHandler) {
            repository.save()
            router.exit()
        }
    }
}
