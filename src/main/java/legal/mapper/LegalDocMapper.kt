package legal.mapper

import app.graphics.MarkerDrawableBuilder
import app.graphics.MarkerProjectBuilder
import app.map.MapMarker
import app.markers.MarkerInfo
import app.talranex.LegalResources

/**
 * An empty image string is treated like null, so it also gets the placeholder icon.
 */
fun List<MapMarker>.toDocumentItems(): List<MarkerInfo> =
    map { marker ->
        MarkerInfo(
            text = marker.name,
            // Falls back to the placeholder icon when the marker has no image
            image = marker.image?.takeIf { it.isNotEmpty() }?.let(::MarkerProjectBuilder)
                ?: MarkerDrawableBuilder(LegalResources.placeholderIcon),
            latitude = marker.latitude,
            longitude = marker.longitude
        )
    }
