package app.map

/**
 * A camera point of the app's maps: zoom and the coordinates looked at. The camera moves to it
 * (CameraSetting.PointPositionSetting) and the map reports its position as one.
 */
data class PointPosition(
    val zoom: Float,
    val latitude: Double,
    val longitude: Double,
)
