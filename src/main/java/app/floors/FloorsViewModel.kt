/*
 * Holds the picker's state and turns a choice into a result: changeFloor posts the picked floor
 * into a shared cache slot, then navigates back.
 */
package app.floors

import androidx.lifecycle.ViewModel
import app.floors2.FloorInfo
import app.floors2.FloorsState
import app.resources2.ViewModelCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation4.RootNavigator
import ui.state.Event

internal class FloorsViewModel(
    currentFloor: FloorInfo?,
    floors: List<FloorInfo>,
    private val tag: String,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {

    private val floorsFlow = MutableStateFlow(FloorsState(
        currentFloor = currentFloor,
        floors = floors,
    ))

    private val uiState = floorsFlow.asStateFlow()

    fun changeFloor(floor: FloorInfo) {
        // The slot is looked up by FloorInfo's class name together with the tag, and the floor is
        // wrapped in an Event before posting.
        resultsBuffer
            .getViewModel<FloorInfo>(FloorInfo::class.java.name, tag)
            .postValue(Event(floor))
        popScreen()
    }

    fun popScreen() {
        navigator.goBack()
    }
}
