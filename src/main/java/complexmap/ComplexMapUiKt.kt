/*
 * Compose screen for the complex map: a scaffold with a back toolbar, a map, a loading spinner and
 * a bottom button that opens the list. The view model is resolved through Koin with the project id
 * as its parameter, and its state flow is collected. Each recomposition turns the loaded info into
 * markers filtered by state.filter. Camera moves are reported to the view model, which later
 * reuses the last one as the start position.
 */
@file:OptIn(KoinInternalApi::class)
package complexmap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.button.ButtonSize
import button.textButtonWithBadge
import map.model.ComplexItemData
import map.model.ComplexMapInfo
import app.complexmap.ComplexMapState
import app.map.CameraSetting
import app.map.MapMarker
import app.map.ui.MapUi
import app.graphics.MarkerComplexBuilder
import app.graphics.MarkerProjectBuilder
import ui.theme2.AppTheme
import toolbar.toolBarWithTitles
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

@Composable
fun ComplexMapUi(
    projectId: String,
    // Resolves the view model from the current ViewModelStoreOwner, keyed by its parameters
    viewModel: ComplexMapViewModel = run {
        // Keyed on projectId, so a new id yields a new lambda, which in turn invalidates the
        // remembered view model below.
        val parameters = remember(projectId) {
            { provideParams(projectId) }
        }
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Reads Koin's root scope from the global context; GlobalContext.get() throws if Koin has
        // not been started before this composable runs.
        val scope = GlobalContext.get().scopeRegistry.rootScope
        remember(null, parameters) {
            val vmClazz = ComplexMapViewModel::class
            val factory = getViewModelFactory(owner, vmClazz, null, parameters, scope = scope)
            // ViewModelProvider returns the instance already held in the owner's store for this
            // class if there is one, so the parameters only take effect when the view model is
            // first created.
            ViewModelProvider(owner, factory).get(vmClazz.java)
        }
    }
) {
    val state = viewModel.uiState.collectAsState().value
    // A known start position becomes a fixed point setting; while it is null, for example before
    // loading ends, the map falls back to CalcPositionSetting.
    val cameraPosition = state.startCameraPosition?.let(CameraSetting::PointPositionSetting)
        ?: CameraSetting.CalcPositionSetting

    Scaffold(
        topBar = {
            ComplexMapTopBar(
                viewModel = viewModel
            )
        }
    ) { paddingValues ->
        ComplexMapContent(
            state = state,
            cameraPosition = cameraPosition,
            viewModel = viewModel,
            paddingValues = paddingValues
        )
    }
}

private fun provideParams(projectId: String): ParametersHolder {
    return parametersOf(projectId)
}

@Composable
fun ComplexMapTopBar(
    viewModel: ComplexMapViewModel
) {
    toolBarWithTitles(
        title = stringResource(R.string.complex_map_title),
        titleStyle = AppTheme.typography.title.copy(
            color = AppTheme.colors.textPrimary
        ),
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = {
            viewModel.goBack()
        }
    )
}

@Composable
fun ComplexMapContent(
    state: ComplexMapState,
    cameraPosition: CameraSetting,
    viewModel: ComplexMapViewModel,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
    ) {
        // Markers are rebuilt on each recomposition from the current data and filter; with no data
        // yet, the map gets an empty list.
        MapUi(
            markers = state.data?.buildMapItems(state.filter) ?: emptyList(),
            cameraSetting = cameraPosition,
            onCameraChanged = viewModel::saveCameraPosition
        )
        // Drawn inside the same Box after the map, so the spinner overlays the map at the Box's
        // default top-start corner.
        if (state.loading) {
            CircularProgressIndicator(
                modifier = Modifier.height(24.dp),
                color = AppTheme.colors.accent
            )
        }
        // Aligned to the bottom and padded above the navigation bar inset, because the fragment
        // draws content behind the system bars.
        textButtonWithBadge(
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            text = stringResource(R.string.complex_map_show_list),
            size = ButtonSize.LARGE,
            onClick = viewModel::openComplexListScreen
        )
    }
}

/**
 * The project marker always comes first, followed by item markers whose categoriesId is in the
 * selected set. For example, items in categories a, b and c with selection {a, c} give 3 markers,
 * or fewer if an item lacks coordinates.
 */
private fun ComplexMapInfo.buildMapItems(selectedCategoryIds: Set<String>): List<MapMarker> {
    return buildList {
        add(
            MapMarker(
                id = project.id,
                text = project.name,
                image = MarkerProjectBuilder(project.image),
                latitude = project.latitude,
                longitude = project.longitude
            )
        )
        // mapNotNullTo appends straight into the list being built and drops any item whose
        // toMapMarker returns null.
        items.asSequence()
            .filter { it.categoriesId in selectedCategoryIds }
            .mapNotNullTo(this, ComplexItemData::toMapMarker)
    }
}

/**
 * Returns null when either coordinate is missing, because the early return inside the argument
 * list skips building the marker. A null icon becomes an empty string, passed together with
 * ic_complex_marker.
 */
private fun ComplexItemData.toMapMarker(): MapMarker? {
    return MapMarker(
        id = id,
        image = MarkerComplexBuilder(icon.orEmpty(), R.drawable.ic_complex_marker),
        latitude = latitude ?: return null,
        longitude = longitude ?: return null
    )
}
