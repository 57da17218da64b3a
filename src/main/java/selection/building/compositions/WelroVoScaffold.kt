/*
 * Assembles the building selection screen for a content state: a Scaffold gets the top bar, a
 * bottom bar enabled from state.isApplyEnabled, and a radio list of state.groups padded by the
 * scaffold's inner paddings, with each callback routed to its part.
 */
package selection.building.compositions

import address.building.state.BuildingItem
import address.building.state.BuildingScreenState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.systemBars

@Composable
internal fun WelroVoScaffold(
    state: BuildingScreenState.Content,
    onBackClicked: () -> Unit = {},
    onApplyClicked: () -> Unit = {},
    onItemClicked: (BuildingItem) -> Unit = {}
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = getTopBar(onBackClicked),
        bottomBar = getBottomBar(state.isApplyEnabled, onApplyClicked),
        contentWindowInsets = WindowInsets.systemBars,
        content = { paddings ->
            RadioGroups(
                paddings,
                state.groups,
                state.selectedItemIndex ?: 0,
                onItemClicked
            )
        }
    )
}
