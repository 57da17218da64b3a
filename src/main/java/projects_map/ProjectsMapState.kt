/*
 * Four UI states for the projects map section. Only Data carries markers.
 */
package projects_map

import app.map.MapMarker

sealed class ProjectsMapState {
    object Loading : ProjectsMapState()
    object NoMarkers : ProjectsMapState()
    object Empty : ProjectsMapState()
    data class Data(val markers: List<MapMarker>) : ProjectsMapState()
}
