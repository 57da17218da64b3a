/*
 * Closed choice of camera target: a given point, or a position computed from geometry.
 */
package app.map

sealed class CameraSetting {
    data class PointPositionSetting(val position: PointPosition) : CameraSetting()
    data object CalcPositionSetting : CameraSetting()
}
