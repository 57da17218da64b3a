/*
 * Wraps the native coordinate functions in helpers that take raw doubles or Meter distances. The
 * helpers convert between the Float inside Meter and the Double the native code uses, and attach
 * an elevation.
 */
package ru.dgis.sdk.coordinates

import ru.dgis.sdk.Meter
import ru.dgis.sdk.geometry.Elevation
import ru.dgis.sdk.geometry.GeoPointWithElevation

fun GeoPoint(latitude: Double, longitude: Double): GeoPoint = GeoPoint(Latitude(latitude), Longitude(longitude))

fun GeoPoint.move(bearing: Bearing, meter: Meter): GeoPoint = move(this, bearing, meter.value.toDouble())

/**
 * The native Double distance is narrowed to Float, so very large or fine distances lose precision.
 */
fun GeoPoint.distance(point: GeoPoint): Meter = Meter(calculateDistance(this, point).toFloat())

fun GeoPoint.bearing(point: GeoPoint): Bearing = calculateBearing(this, point)

fun GeoPoint.withElevation(elevation: Elevation = Elevation(0.0f)): GeoPointWithElevation = GeoPointWithElevation(this, elevation)
