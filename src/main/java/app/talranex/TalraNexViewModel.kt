/*
 * Builds a state once that lists the map markers as document items, and exposes it as a read-only
 * StateFlow. The state is computed at construction and never changed afterwards, and close only
 * delegates to the navigator.
 */
package app.talranex

import androidx.lifecycle.ViewModel
import app.filter.MapMarkerData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import legal.mapper.TalraNexState
import legal.mapper.toDocumentItems
import navigation4.RootNavigator

internal class TalraNexViewModel(
    private val office: MapMarkerData?,
    private val project: MapMarkerData?,
    private val navigator: RootNavigator,
) : ViewModel() {
    private val _uiState: MutableStateFlow<TalraNexState> = MutableStateFlow(buildState())
    val uiState: StateFlow<TalraNexState> = _uiState

    private fun buildState(): TalraNexState {
        // The office is dropped when it shares coordinates with the project, so a shared spot
        // appears only once; for example, both at 55.7, 37.6 leave only the project.
        val mapMarkers = listOfNotNull(
            office.takeUnless { isSameLocation() },
            project,
        )

        return TalraNexState(items = mapMarkers.toDocumentItems())
    }

    /**
     * Uses nullable equality: if both markers are null the result is true, and if only one is null
     * the result is false unless the other's coordinates are null too.
     */
    private fun isSameLocation(): Boolean =
        office?.latitude == project?.latitude && office?.longitude == project?.longitude

    fun close() {
        navigator.goBack()
    }
}
