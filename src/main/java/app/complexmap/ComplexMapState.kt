/*
 * Immutable screen state holding loaded map data, active filters, a starting camera position and a
 * loading flag.
 */
package app.complexmap

import app.map.PointPosition
import map.model.ComplexMapInfo

data class ComplexMapState(
    val data: ComplexMapInfo? = null,
    val filter: Set<ComplexMapFilter> = setOf(),
    val startCameraPosition: PointPosition? = null,
    val loading: Boolean = true,
)
