/*
 * Holds the checklist screen state and turns user actions into repository calls and navigation. On
 * creation it starts observing the checklist and maps each block into one state flow, which the UI
 * reads through uiState. Actions run in viewModelScope. Failures reset transient state and show an
 * error, except that no-internet and timeout failures during submit open a dedicated screen
 * instead.
 */
package cf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist.submit.ChecklistAcceptanceSource
import checklist.flow.ChecklistRepository
import checklist.presentation.ChecklistState
import checklist.routing.ChecklistRouter
import checklist.routing.NoInternetScreen
import checklist.routing.RemarkScreen
import com.beldevia.data.model.domain.checklist.ChecklistBlock
import com.beldevia.data.model.domain.checklist.ChecklistCategory
import com.beldevia.datacore.errorhandling.NetworkTimeoutException
import com.beldevia.datacore.errorhandling.NoInternetException
import app.errors.toApiException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import navigation4.RootNavigator
import navigation.showError

class ChecklistViewModel(
    private val repository: ChecklistAcceptanceSource,
    private val checklistRepository: ChecklistRepository,
    private val router: ChecklistRouter,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val coroutineErrorHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
    }

    /**
     * Used only by submit. Connectivity failures, after toApiException, get the no-internet screen
     * instead of a generic error.
     */
    private val networkErrorHandler = CoroutineExceptionHandler { _, exception ->
        when (exception.toApiException()) {
            is NoInternetException, is NetworkTimeoutException -> {
                resetState()
                navigator.presentScreen(NoInternetScreen())
            }
            else -> handleError(exception)
        }
    }

    /**
     * Starts as Loading until the first block arrives or an error resets it to Empty.
     */
    private val state: MutableStateFlow<ChecklistState> =
        MutableStateFlow(ChecklistState.Loading)

    val uiState: StateFlow<ChecklistState> =
        state.asStateFlow()

    init {
        loadChecklist()
    }

    /**
     * Flow errors pass through catch to the same handler, so a failed observation resets state and
     * shows an error.
     */
    private fun loadChecklist() = viewModelScope.launch(coroutineErrorHandler) {
        checklistRepository.observeChecklist()
            .onEach { block ->
                Logger.tag("checklists").error(block.toString())
                onBlock(block)
            }
            .catch { error ->
                coroutineErrorHandler.handleException(this@launch.coroutineContext, error)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears loading and submitting state before navigating, so the screen isn't left in a pending
     * state behind the error.
     */
    private fun handleError(error: Throwable) {
        resetState()
        navigator.showError(error)
    }

    /**
     * Replaces any previous state, so a block emitted during submission also clears isSubmitting.
     */
    private fun onBlock(block: ChecklistBlock) {
        state.update {
            if (block.items.isEmpty()) {
                ChecklistState.Empty
            } else {
                ChecklistState.Content(block, false)
            }
        }
    }

    /**
     * Loading becomes Empty, Content keeps its block but drops isSubmitting, and Empty stays
     * unchanged.
     */
    private fun resetState() {
        state.update { currentState ->
            when (currentState) {
                is ChecklistState.Loading -> ChecklistState.Empty
                is ChecklistState.Empty -> currentState
                is ChecklistState.Content -> currentState.copy(isSubmitting = false)
            }
        }
    }

    fun back() {
        router.close()
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * With content shown, exit asks for confirmation only when isAnyFilled holds; otherwise it
     * exits directly. Loading and Empty close the router.
     */
    fun onBackPressed() {
        when (val currentState = uiState.value) {
            is ChecklistState.Content -> {
                if (currentState.block.isAnyFilled()) {
                    router.confirmExit()
                } else {
                    router.exit()
                }
            }

            else -> back()
        }
    }

    /**
     * Does nothing unless content is shown. If submitAcceptance throws, networkErrorHandler's
     * reset clears isSubmitting.
     */
    fun submit() = viewModelScope.launch(networkErrorHandler) {
        when (val currentState = state.value) {
            is ChecklistState.Content -> {
                state.value = currentState.copy(isSubmitting = true)
                val result = repository.submitAcceptance()

                // Re-reads the state rather than reusing currentState, because the observed flow
                // may have replaced it during the call.
                state.update { updatedState ->
                    when (updatedState) {
                        is ChecklistState.Content -> updatedState.copy(isSubmitting = false)
                        is ChecklistState.Loading,
                        is ChecklistState.Empty -> updatedState
                    }
                }

                // Reached only when submission returns normally.
                router.showOfficeAddress(result.officeAddress)
            }

            is ChecklistState.Loading,
            is ChecklistState.Empty -> Unit
        }
    }

    fun openCategory(categoryId: String) = viewModelScope.launch(coroutineErrorHandler) {
        router.showCategory(categoryId)
    }

    /**
     * Ignored unless content is shown and the id matches a category in the current block. A REMARK
     * category opens the remark screen. Any other category has its remarks and media deleted and
     * is then marked successful.
     */
    fun editCategory(categoryId: String) = viewModelScope.launch(coroutineErrorHandler) {
        val currentState = uiState.value as? ChecklistState.Content ?: return@launch
        val category = currentState.block.items.firstOrNull { it.categoryId == categoryId } ?: return@launch

        if (category.fillState == ChecklistCategory.FillState.REMARK) {
            navigator.presentScreen(RemarkScreen(categoryId))
        } else {
            checklistRepository.deleteRemarks(categoryId)
            checklistRepository.deleteCategoryMedia(categoryId)
            checklistRepository.updateCategory(categoryId) { it.markAsSuccess() }
        }
    }

    /**
     * Only persists the flag; any visible change has to arrive through the observed checklist
     * flow.
     */
    fun updateFlag(value: Boolean) = viewModelScope.launch(coroutineErrorHandler) {
        checklistRepository.setCompletionFlag(value)
    }
}
