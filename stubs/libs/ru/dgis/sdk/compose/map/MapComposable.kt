// Stand-in for the Compose map of the map SDK `ru.dgis.sdk.compose.map` (a renamed 2GIS Mobile SDK), which
// no file of the tree holds. It hosts the tree's own map view (`internal/MapViewInternal`, through its
// `MapViewWrapper`) and hands the map to the state when the view has one; with no native renderer the view
// draws only its loading background and no map arrives.
package ru.dgis.sdk.compose.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import ru.dgis.sdk.compose.map.internal.MapViewInternal
import ru.dgis.sdk.compose.map.internal.MapViewWrapper

/** Margins of the copyright label, in pixels. */
data class CopyrightMargins(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

object MapComposableDefaults {
    val copyrightMargins = CopyrightMargins()
}

@Composable
fun MapComposable(
    state: MapComposableState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val view = remember(state) {
        MapViewInternal(context, state.mapOptions).also { mapView ->
            mapView.getMap { map -> state.setMap(map) }
        }
    }
    DisposableEffect(state, view) {
        val wrapper = MapViewWrapper(view)
        state.internalState = wrapper
        wrapper.updateTheme(state.theme.value)
        onDispose {
            wrapper.clear()
            state.internalState = null
        }
    }
    AndroidView(factory = { view }, modifier = modifier)
}
