/*
 * Drives a selection list. State starts from a SelectionSetting, search queries narrow it and item
 * taps toggle it. saveAndClose posts the chosen ids to the ViewModelCache entry keyed by the List
 * class name and this tag, then navigates back.
 */
package selection2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import app.resources2.ViewModelCache
import app.uikit.ComposeTextContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import selection.SelectionSetting
import selection.SelectionState
import selection.clearSelection
import selection.selectedIds
import selection.filterItems
import selection.isNothingSelected
import selection.isNothingFiltered
import selection.toSelectionUi
import selection.toggleSelection
import ui.state.postContent

class SelectionViewModel(
    private val tag: String,
    title: ComposeTextContainer,
    setting: SelectionSetting,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {
    private val _stateFlow = MutableStateFlow(createState(title, setting))
    val stateFlow: StateFlow<SelectionState> = _stateFlow.asStateFlow()

    private fun createState(
        title: ComposeTextContainer,
        setting: SelectionSetting,
    ): SelectionState {
        // Values already selected in the setting are marked while mapping. Both empty flags are
        // derived from that mapped list, and the search query starts empty.
        val data = setting.data.toSelectionUi(setting.selectedValues)
        return SelectionState(
            title,
            data,
            setting.searchEnabled,
            TextFieldValue(""),
            isFilterEmpty = data.isNothingFiltered(),
            isEmpty = data.isNothingSelected(),
            multiSelection = setting.multiSelection,
        )
    }

    fun onBackPressed() {
        navigator.goBack()
    }

    fun onQueryChanged(query: String) {
        val filteredData = _stateFlow.value.data.filterItems(query)
        _stateFlow.update {
            it.copy(
                data = filteredData,
                searchQuery = TextFieldValue(query),
                isFilterEmpty = filteredData.isNothingFiltered(),
            )
        }
    }

    fun onValueChanged(value: String) {
        val state = _stateFlow.value
        // isEmpty is recomputed after every toggle, so it follows the current selection.
        val selectedData = state.data.toggleSelection(value, state.multiSelection)
        _stateFlow.update { it.copy(data = selectedData, isEmpty = selectedData.isNothingSelected()) }
    }

    fun confirmSelection() {
        // Clears every selection and sets isEmpty to true directly instead of recomputing it.
        _stateFlow.update { it.copy(data = it.data.clearSelection(), isEmpty = true) }
    }

    fun saveAndClose() {
        // The tag given at construction is the key, so the screen that opened this one must read
        // the same tag to receive the ids. The ids are posted before navigating back.
        resultsBuffer
            .getViewModel<List<String>>(List::class.java.name, tag)
            .postContent(_stateFlow.value.data.selectedIds())
        navigator.goBack()
    }
}
