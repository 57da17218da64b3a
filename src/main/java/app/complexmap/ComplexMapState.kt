package app.complexmap

import app.map.MapCameraPosition
import map.model.ComplexMapInfo

/**
 * Loading starts true, so the screen shows progress before data arrives.
 */
data class ComplexMapState(
    val data: ComplexMapInfo? = null,
    val filter: Set<ComplexMapFilter> = setOf(),
    val startCameraPosition: MapCameraPosition? = null,
    val loading: Boolean = true,
)
