/*
 * Runs the confirm and cancel actions for one category. markAsSuccess deletes the category's
 * remarks, then its media, then updates it as a success, and finally goes back, all in one
 * coroutine in viewModelScope. popScreen only goes back.
 */
package checklist.remarks.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checklist.flow.ChecklistRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation.showError

class ChecklistViewModel(
    private val categoryId: String,
    private val navigator: RootNavigator,
    private val checklistRepository: ChecklistRepository
) : ViewModel() {

    /**
     * If any repository call throws, the remaining steps and popScreen are skipped, and the
     * navigator shows the error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.showError(throwable)
    }

    fun markAsSuccess() = viewModelScope.launch(exceptionHandler) {
        checklistRepository.deleteRemarks(categoryId)
        checklistRepository.deleteCategoryMedia(categoryId)
        checklistRepository.updateCategory(categoryId) { category ->
            category.markAsSuccess()
        }
        popScreen()
    }

    fun popScreen() {
        navigator.goBack()
    }
}
