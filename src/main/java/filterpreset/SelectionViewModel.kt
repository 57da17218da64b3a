/*
 * Keeps the preset choice in a state flow and hands it back to the opening screen. selectPreset
 * and resetSelection change only the current slug. confirmSelection posts the slug into the
 * ViewModelCache entry keyed by String's class name and this screen's tag, then goes back. goBack
 * leaves without posting anything.
 */
package filterpreset

import androidx.lifecycle.ViewModel
import app.preset2.SelectionState
import app.resources2.ViewModelCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import ui.state.postContent

internal class SelectionViewModel(
    tag: String,
    private val currentPresetSlug: String?,
    presets: List<app.preset.Preset>,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
): ViewModel() {

    private val tag: String = tag
    private val uiState: MutableStateFlow<SelectionState> = MutableStateFlow(
        SelectionState(currentPresetSlug, presets)
    )

    val uiStateFlow: StateFlow<SelectionState> = uiState.asStateFlow()

    fun confirmSelection() {
        // The chosen slug is handed back through the results buffer under this screen's tag
        val data = resultsBuffer.getViewModel<String>(String::class.java.name, tag)
        // A cleared choice reaches the reader as an empty slug rather than null.
        val presetSlug = uiStateFlow.value.currentPresetSlug
            ?: ""
        data.postContent(presetSlug)
        navigator.goBack()
    }

    fun goBack() {
        navigator.goBack()
    }

    fun resetSelection() {
        uiState.value = uiState.value.copy(currentPresetSlug = null)
    }

    fun selectPreset(presetSlug: String) {
        uiState.update { it.copy(currentPresetSlug = presetSlug) }
    }

}
