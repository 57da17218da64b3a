/*
 * Renders the projects map section from the view model's state: a shimmer placeholder while
 * loading, a fixed-height map or an error card above a full-width button once projects arrive, and
 * nothing when the project list is empty. ProjectsMapSection collects uiState and picks one
 * private composable per state, passing viewModel::openMap as the click handler for both the map
 * and the button. The map state comes from the caller, so the markers carried by Data are not
 * applied to the map here. The map, the error card and the first shimmer block share one 178dp
 * height, so the section keeps its size when the state changes.
 */
package projects_map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonIconSettings
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import galdador.R
import logging.Logger
import app.map.ui.MapUiWithoutGesture
import ru.dgis.sdk.compose.map.MapComposableState
import shimmer.spacerShimmer
import ui.theme2.AppTheme

@Composable
private fun ProjectsMap(mapState: MapComposableState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The 178dp height matches ProjectsMapError and the first shimmer block, so swapping between
    // them does not shift the content below.
    Box(modifier = modifier.fillMaxWidth().height(178.dp)) {
        MapUiWithoutGesture(mapComposableState = mapState, onClick = onClick)
    }
}

@Composable
private fun ProjectsMapData(mapState: MapComposableState, showError: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // showError is true only for NoMarkers, and then the error card takes the map's slot.
        if (showError) {
            ProjectsMapError()
        } else {
            ProjectsMap(mapState = mapState, onClick = onClick)
        }
        // The button is disabled in the error case and the map is hidden, so openMap can only be
        // reached while Data is shown.
        TextButton(
            text = stringResource(R.string.projects_all_title),
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.MEDIUM,
            style = ButtonStyle.SECONDARY,
            enabled = showError.not(),
            iconSettings = ButtonIconSettings(
                R.drawable.projects_ic_house,
                AppTheme.colors.buttonIcon,
            ),
            onClick = onClick,
        )
    }
}

@Composable
private fun ProjectsMapError() {
    // Same footprint as the map box, with a surface background clipped to the medium shape, so the
    // error card sits where the map would be.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(178.dp)
            .background(AppTheme.colors.surface, AppTheme.shapes.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // contentDescription is null because the title and caption below carry the message.
        Icon(
            painter = painterResource(uikit.R.drawable.ic_error),
            contentDescription = null,
            tint = AppTheme.colors.iconTint,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.projects_error_empty_markers_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.projects_error_empty_markers_caption),
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = AppTheme.typography.caption,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun ProjectsMapShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Placeholder for the 178dp map or error card.
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 178.dp,
            shape = AppTheme.shapes.medium,
        )
        // Placeholder for the button row under the map.
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 40.dp,
            shape = AppTheme.shapes.medium,
        )
    }
}

@Composable
fun ProjectsMapSection(
    mapState: MapComposableState,
    viewModel: ProjectsMapViewModel,
) {
    // Collection follows the lifecycle, so state changes are not collected while the screen is
    // below its active state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // One horizontal padding is shared by every visible state, so content stays aligned across
    // state changes.
    val modifier = Modifier.padding(horizontal = 20.dp)
    // Each of the four states has its own branch, so a new state needs a new branch here.
    when (uiState) {
        is ProjectsMapState.Loading -> ProjectsMapShimmer(modifier = modifier)
        is ProjectsMapState.NoMarkers -> ProjectsMapData(mapState = mapState, showError = true, onClick = viewModel::openMap, modifier = modifier)
        is ProjectsMapState.Empty -> Logger.log("section not visible")
        is ProjectsMapState.Data -> ProjectsMapData(mapState = mapState, showError = false, onClick = viewModel::openMap, modifier = modifier)
    }
}
