/*
 * Drives a checklist screen by loading one checklist and its saved selection for checklistId and
 * joining them into checklistWithSelection. Toggling an item updates the selection state and saves
 * it, and a failed checklist load opens a retry dialog.
 */
package acceptance.checklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.acceptance2.AcceptanceChecklistRepository
import app.errors.ErrorMapper
import app.ids.asLiveData
import app.navigation6.AcceptancePremisesScreen
import com.beldevia.data.model.domain.acceptanceservice.AcceptanceChecklist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import paging.AsyncLoader

class AcceptanceChecklistViewModel(
    private val checklistId: String,
    private val acceptanceChecklistRepository: AcceptanceChecklistRepository,
    private val errorHandler: ErrorMapper,
    private val navigator: RootNavigator

) : ViewModel() {

    /**
     * The checklist and the selection load through separate loaders, so each can succeed, fail or
     * reload on its own; only checklist failures are handled below.
     */
    private val checklistLoader = AsyncLoader(viewModelScope) {
        acceptanceChecklistRepository.getChecklist(checklistId)
    }

    private val selectionLoader = AsyncLoader(viewModelScope) {
        acceptanceChecklistRepository.getSelection(checklistId)
    }

    /**
     * Holds the selected ids for the screen. toggleItem edits the set in place, so every change
     * must go through updateIds to be emitted.
     */
    private val selectionState = MutableStateFlow(ChecklistSelectionInfo())

    val loading = checklistLoader
        .loading()
        .asLiveData(viewModelScope.coroutineContext)

    val checklist = checklistLoader
        .successes()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Emits only after the checklist has loaded, then again whenever either input changes;
     * distinctUntilChanged drops any pair equal to the last one.
     */
    val checklistWithSelection = combine(
        checklistLoader.successes(),
        selectionState
    ) { checklist: AcceptanceChecklist, selection: ChecklistSelectionInfo ->

        AcceptanceChecklistWithSelection(
            checklist = checklist,
            selections = selection
        )

    }.distinctUntilChanged()

    init {
        // The loaded ids are copied into a new set, so later in-place edits by toggleItem leave
        // the loaded collection untouched.
        selectionLoader.successes()
            .onEach { ids ->
                selectionState.value = selectionState.value.updateIds(ids.toMutableSet())
            }
            .launchIn(viewModelScope)

        checklistLoader.failures()
            .onEach { e ->
                errorHandler.map(e).let {
                    // The retry action reloads only the checklist, not the selection.
                    navigator.showRetryDialog(it) {
                        checklistLoader.reload()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun navigateBack() {
        navigator.resetNavigation()
    }

    fun toggleItem(itemId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // For example, toggling a in {a, b} leaves {b}; the version bump in updateIds makes
            // the state emit, and then the whole list is saved.
            val selections = selectionState.value.ids
            if (selections.contains(itemId)) {
                selections.remove(itemId)
            } else {
                selections.add(itemId)
            }

            selectionState.value = selectionState.value.updateIds(selections)
            acceptanceChecklistRepository.saveSelection(
                checklistId,
                selections.toList()
            )
        }
    }

    fun openChecklistDetails(){
        // Does nothing until both the checklist value and its title are non-null.
        checklist.value?.title
            ?.let { name ->
                navigator.setScreen(AcceptancePremisesScreen(checklistId, name))
            }
    }
}
