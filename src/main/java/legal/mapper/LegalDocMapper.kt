/*
 * Converts filter marker data into map markers, copying name and coordinates and choosing an image
 * builder for each marker.
 */
package legal.mapper

import app.graphics.MarkerDrawableBuilder
import app.graphics.MarkerProjectBuilder
import app.filter.MapMarkerData
import app.map.MapMarker
import app.talranex.LegalResources

/**
 * An empty image string is treated like a missing one and also gets the placeholder icon.
 */
fun List<MapMarkerData>.toDocumentItems(): List<MapMarker> =
    map { marker ->
        MapMarker(
            text = marker.name,
            // Falls back to the placeholder icon when the marker has no image
            image = marker.image?.takeIf { it.isNotEmpty() }?.let(::MarkerProjectBuilder)
                ?: MarkerDrawableBuilder(LegalResources.placeholderIcon),
            latitude = marker.latitude,
            longitude = marker.longitude
        )
    }
