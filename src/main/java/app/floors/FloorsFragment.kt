/*
 * Hosts the floor picker as a fragment: newInstance stores the tag, optional current floor and
 * floor list as arguments, and BindUi reads them back and passes them to FloorsUi.
 */
package app.floors

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.floors2.FloorInfo
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class FloorsFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        val args = arguments
        // The tag and the floor list are required; if either is absent or has the wrong type,
        // composition fails with IllegalArgumentException naming its key.
        val tag = args?.get(ARG_TAG) as? String ?: throw IllegalArgumentException(ARG_TAG)
        // A missing current floor becomes null, so no row is shown as selected.
        val currentFloor = args?.get(ARG_CURRENT_FLOOR) as? FloorInfo
        @Suppress("UNCHECKED_CAST")
        val floors = args?.get(ARG_FLOORS) as? List<FloorInfo> ?: throw IllegalArgumentException(ARG_FLOORS)

        FloorsUi(
            tag = tag,
            currentFloor = currentFloor,
            floors = floors
        )
    }

    companion object {
        private const val ARG_TAG = "arg_tag"
        private const val ARG_CURRENT_FLOOR = "arg_current_floor"
        private const val ARG_FLOORS = "arg_floors"

        fun newInstance(
            tag: String,
            currentFloor: FloorInfo?,
            floors: List<FloorInfo>
        ): Fragment = FloorsFragment().withArguments(
            ARG_TAG to tag,
            ARG_CURRENT_FLOOR to currentFloor,
            ARG_FLOORS to floors,
        )
    }
}
