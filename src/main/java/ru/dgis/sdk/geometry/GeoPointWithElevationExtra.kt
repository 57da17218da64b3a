package ru.dgis.sdk.geometry

import ru.dgis.sdk.Meter
import ru.dgis.sdk.coordinates.Bearing
import ru.dgis.sdk.coordinates.calculateBearing
import ru.dgis.sdk.coordinates.calculateDistance
import ru.dgis.sdk.coordinates.move
import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.coordinates.Latitude
import ru.dgis.sdk.coordinates.Longitude
import ru.dgis.sdk.coordinates.withElevation

/**
 * Creates a point on the Earth's surface with elevation.
 * @param latitude [Double] Latitude of point on the Earth's surface.
 * @param longitude [Double] Longitude of point on the Earth's surface.
 * @param elevation [Elevation]. Elevation of point on the Earth's surface.
 */
fun GeoPointWithElevation(latitude: Double, longitude: Double, elevation: Elevation = Elevation(0f)) = ru.dgis.sdk.geometry.GeoPointWithElevation(Latitude(latitude), Longitude(longitude), elevation)

/**
 * Creates a point on the Earth's surface with elevation.
 * @param point [GeoPoint].
 * @param elevation [Elevation]. Elevation of point on the Earth's surface.
 */
fun GeoPointWithElevation(point: GeoPoint, elevation: Elevation = Elevation(0f)) = ru.dgis.sdk.geometry.GeoPointWithElevation(point.latitude, point.longitude, elevation)

/**
 * Method returns bearing between points.
 * @param point [GeoPoint] Second point.
 * @return [Bearing] Angel between north and direction to [point].
 */
fun ru.dgis.sdk.geometry.GeoPointWithElevation.bearing(point: GeoPoint): ru.dgis.sdk.coordinates.Bearing {
    // Only latitude and longitude reach the calculation, so this point's elevation has no effect
    // on the bearing.
    return calculateBearing(this.point, point)
}

/**
 * Method returns the distance between two earth points.
 * @param point [GeoPoint] Second point.
 * @return [Meter] Distance from this point to [point].
 */
fun ru.dgis.sdk.geometry.GeoPointWithElevation.distance(point: GeoPoint): ru.dgis.sdk.Meter {
    // Distance is measured between 2D points, so elevation differences are ignored. The native
    // result is narrowed to Float to fit Meter.
    return ru.dgis.sdk.Meter(calculateDistance(this.point, point).toFloat())
}

/**
 * Method returns point from GeoPointWithElevation.
 * @return [GeoPoint].
 */
val ru.dgis.sdk.geometry.GeoPointWithElevation.point: GeoPoint
    get() = GeoPoint(this.latitude, this.longitude)

/**
 * Method returns the point obtained by moving [meter] from the current in the direction [bearing].
 * @param bearing [Bearing].
 * @param meter [Meter]
 * @return [GeoPointWithElevation] Shifted point.
 */
fun ru.dgis.sdk.geometry.GeoPointWithElevation.move(bearing: Bearing, meter: ru.dgis.sdk.Meter): ru.dgis.sdk.geometry.GeoPointWithElevation {
    // Only latitude and longitude move. The shifted point keeps this point's elevation unchanged.
    return move(this.point, bearing, meter.value.toDouble()).withElevation(this.elevation)
}
