/*
 * Marker data: image and coordinates are required, id is optional, and text defaults empty.
 */
package app.map

import app.graphics.BitmapRenderer

data class MapMarker(
    val id: String? = null,
    val text: String = "",
    val image: BitmapRenderer,
    val latitude: Double,
    val longitude: Double,
)
