// Stand-in for the camera of the map SDK `ru.dgis.sdk.map` (a renamed 2GIS Mobile SDK), which no file of
// the tree holds: with no renderer, a camera move only stores the position and tells the position channel.
package ru.dgis.sdk.map

import ru.dgis.sdk.MutableStatefulChannelImpl
import ru.dgis.sdk.StatefulChannel
import ru.dgis.sdk.coordinates.GeoPoint

/** The camera of a map, as the position functions see it. */
open class BaseCamera : AutoCloseable {
    override fun close() {}
}

class Camera : BaseCamera() {
    private val positionValue = MutableStatefulChannelImpl(CameraPosition(GeoPoint(0.0, 0.0)))
    private val ppiValue = MutableStatefulChannelImpl(DevicePpi(160f))

    var padding: Padding = Padding()
    var zoomRestrictions: CameraZoomRestrictions? = null

    val position: CameraPosition get() = positionValue.value
    val positionChannel: StatefulChannel<CameraPosition> get() = positionValue
    val devicePpi: DevicePpi get() = ppiValue.value
    val devicePpiChannel: StatefulChannel<DevicePpi> get() = ppiValue

    /** Moves the camera at once (no animation without a renderer), keeping the zoom within the restrictions. */
    fun move(position: CameraPosition) {
        val restrictions = zoomRestrictions
        val zoom = if (restrictions == null) position.zoom else
            Zoom(position.zoom.value.coerceIn(restrictions.minZoom.value, restrictions.maxZoom.value))
        positionValue.value = position.copy(zoom = zoom)
    }
}
