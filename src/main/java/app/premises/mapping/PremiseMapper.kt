/*
 * Converts a project into a map marker keyed by its slug, or null when coordinates are missing.
 */
package app.premises.mapping

import app.graphics.MarkerProjectBuilder
import app.map.MapMarker
import app.projects.Project

// Projects without coordinates cannot be shown on the map
internal fun Project.toDisplayModel(): MapMarker? {
    val latitude = location.latitude ?: return null
    val longitude = location.longitude ?: return null

    // Both coordinates are converted to Double for the marker.
    return MapMarker(
        id = slug,
        text = name,
        image = MarkerProjectBuilder(image),
        latitude = latitude.toDouble(),
        longitude = longitude.toDouble()
    )
}
