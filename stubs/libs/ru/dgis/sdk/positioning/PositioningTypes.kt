// Stand-in for value types of the positioning of the map SDK `ru.dgis.sdk.positioning` (a renamed 2GIS
// Mobile SDK) that no file of the tree holds.
package ru.dgis.sdk.positioning

import ru.dgis.sdk.coordinates.GeoPoint

/** A value with its accuracy. */
data class LocationFuzzyDouble(val value: Double, val accuracy: Double)

data class LocationCoordinates(val value: GeoPoint, val accuracy: Double)

data class LocationCourse(val value: Double, val accuracy: Double)
