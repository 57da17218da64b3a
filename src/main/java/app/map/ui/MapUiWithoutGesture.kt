/*
 * Sets up a map for Compose that takes no gestures. rememberMapComposableState builds the state
 * once, themed with the app's primary colour. When the map instance appears, it sets zoom limits,
 * creates a marker object manager, moves the camera to the markers' geometry and refreshes the
 * markers. MapUiWithoutGesture draws that map under a transparent overlay, which takes every touch
 * and passes it to onClick.
 */
package app.map.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import app.map.CameraSetting
import app.map.MapMarker
import app.map.applyPositionSetting
import org.koin.compose.getKoin
import ru.dgis.sdk.Context
import ru.dgis.sdk.compose.map.MapComposable
import ru.dgis.sdk.compose.map.MapComposableState
import ru.dgis.sdk.geometry.ComplexGeometry
import ru.dgis.sdk.map.CameraZoomRestrictions
import ru.dgis.sdk.map.Color
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.map.MapObjectManager
import ru.dgis.sdk.map.MapOptions
import ru.dgis.sdk.map.MapTheme
import ru.dgis.sdk.map.Zoom
import ui.theme2.AppTheme

@Composable
private fun BaseMapNewUi(
    mapComposableState: MapComposableState,
    onClick: () -> Unit = {}
) {
    Box(modifier = Modifier.fillMaxSize()) {
        MapComposable(
            modifier = Modifier.fillMaxSize().hideOnPauseEvent(),
            state = mapComposableState
        )

        // Overlay that takes all touches so the map gets no gestures
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = null, indication = null, onClick = onClick)
        )
    }
}

@Composable
fun MapUiWithoutGesture(
    mapComposableState: MapComposableState,
    onClick: () -> Unit = {}
) {
    BaseMapNewUi(
        mapComposableState = mapComposableState,
        onClick = onClick
    )
}

@Composable
fun rememberMapComposableState(
    markers: List<MapMarker>,
    cameraSetting: CameraSetting = CameraSetting.CalcPositionSetting
): MapComposableState {
    val sdkContext = getKoin().get<Context>()
    val markerColor = AppTheme.colors.primary.toArgb()

    // This is recomputed only when the markers list changes, so the camera effect reruns only for
    // new markers or a new map.
    val geometry = remember(markers) { toComplexGeometry(markers) }
    // The manager stays null until the map exists, which keeps the marker-refresh effect idle
    // until then.
    val mapObjectManager = remember { mutableStateOf<MapObjectManager?>(null) }
    // This is not remembered and runs on each recomposition; the refresh effect uses the value
    // from the composition in which its keys changed.
    val markerData = getMarkersMap(markers, sdkContext)

    // This is created once, so markerColor is read only at first composition; later theme colour
    // changes never reach MapOptions.
    val mapComposableState = remember {
        val options = MapOptions().apply {
            setTheme(MapTheme("day", Color(markerColor)))
        }
        MapComposableState(options)
    }

    val mapState = mapComposableState.map.collectAsState()

    // Keyed on the map instance, this sets zoom limits of 8 to 19 and a new object manager for
    // each new Map; a null map is skipped.
    LaunchedEffect(mapState.value) {
        val map = mapState.value
        if (map != null) {
            map.camera.zoomRestrictions = CameraZoomRestrictions(Zoom(8f), Zoom(19f))
            mapObjectManager.value = createMarkerObjectManager(dgisContext = sdkContext, map = map, null)
        }
    }

    LaunchedEffect(mapState.value, geometry) {
        mapState.value?.let { map -> applyPositionSetting(cameraSetting, map, geometry) }
    }

    // This runs once the manager is set and again whenever markers change.
    LaunchedEffect(sdkContext, mapObjectManager.value, markers) {
        mapObjectManager.value?.let { objectManager ->
            refreshMarkers(objectManager, markerData)
        }
    }

    return mapComposableState
}
