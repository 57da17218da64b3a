/*
 * Moves the map camera according to a CameraSetting. applyPositionSetting branches on the sealed
 * type. A point setting sets wide fixed padding and moves to the point's coordinates at its own
 * zoom. A computed setting sets narrower padding and fits the camera to the supplied geometry.
 * Each branch sets padding before it moves the camera.
 */
package app.map

import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.geometry.ComplexGeometry
import ru.dgis.sdk.map.CameraPosition
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.map.Padding
import ru.dgis.sdk.map.Zoom
import ru.dgis.sdk.map.calcPosition

internal fun applyPositionSetting(
    positionSetting: CameraSetting,
    map: Map,
    mapObjectsGeometry: ComplexGeometry?,
) {
    when (positionSetting) {
        is CameraSetting.CalcPositionSetting -> moveToGeometry(map, mapObjectsGeometry)
        is CameraSetting.PointPositionSetting -> moveToPoint(map, positionSetting.position)
    }
}

private fun moveToPoint(
    map: Map,
    point: PointPosition,
) {
    map.camera.padding = Padding(
        left = 750,
        top = 500,
        right = 750,
        bottom = 500,
    )
    val zoom = Zoom(point.zoom)
    map.camera.move(
        CameraPosition(
            point = GeoPoint(
                point.latitude,
                point.longitude,
            ),
            zoom = zoom,
        )
    )
}

private fun moveToGeometry(
    map: Map,
    mapObjectsGeometry: ComplexGeometry?,
) {
    // With no geometry there is nothing to fit, so both padding and camera stay unchanged.
    if (mapObjectsGeometry == null) return

    map.camera.padding = Padding(
        left = 100,
        top = 150,
        right = 100,
        bottom = 100,
    )
    // Padding is assigned first because calcPosition receives this same camera.
    val cameraPosition = calcPosition(map.camera, mapObjectsGeometry)
    map.camera.move(cameraPosition)
}
