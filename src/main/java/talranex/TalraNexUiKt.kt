/*
 * Renders a full-screen map with a titled top bar whose navigation icon closes the screen. The
 * entry composable gets a TalraNexViewModel from Koin, passes the optional office and project
 * markers as injection parameters, and collects the view model's UI state. It then hands the
 * current marker list and the view model's close function to a Scaffold. The Scaffold's inner
 * padding is applied to the map container, which keeps the map below the top bar.
 */
package talranex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.toolBarWithTitles
import app.filter.MapMarkerData
import app.map.MapMarker
import app.map.ui.MapUi
import app.talranex.LegalResources
import app.talranex.TalraNexStrings
import app.talranex.TalraNexViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

@Composable
internal fun BuyerTalraNexUi(
    officeMarker: MapMarkerData?,
    projectMarker: MapMarkerData?,
    viewModel: TalraNexViewModel = koinViewModel<TalraNexViewModel> { createTalraNexState(officeMarker, projectMarker) }
) {
    // Reading the state's value in composition makes this composable recompose whenever new
    // markers are emitted.
    val uiState = viewModel.uiState.collectAsState()
    val currentState = uiState.value
    val markers = currentState.markers
    TalraNexScaffold(markers, viewModel::close)
}

private fun createTalraNexState(officeMarker: MapMarkerData?, projectMarker: MapMarkerData?): ParametersHolder {
    // Either marker may be null, and the two are passed by position in this order.
    return parametersOf(officeMarker, projectMarker)
}

@Composable
private fun TalraNexContent(paddings: PaddingValues, markers: List<MapMarker>) {
    Box(modifier = Modifier
        .padding(paddings)
        .fillMaxSize()) {
        MapUi(markers)
    }
}

@Composable
private fun TalraNexScaffold(markers: List<MapMarker>, onCloseClicked: () -> Unit) {
    Scaffold(
        topBar = getTalraNexTopBar(onCloseClicked)
    ) { paddings -> TalraNexContent(paddings, markers) }
}

private fun getTalraNexTopBar(onCloseClicked: () -> Unit): @Composable () -> Unit {
    return {
        toolBarWithTitles(
            title = stringResource(TalraNexStrings.title),
            navigationIcon = LegalResources.icon,
            onNavigationClick = onCloseClicked
        )
    }
}
