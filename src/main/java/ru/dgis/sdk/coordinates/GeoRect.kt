/*
 * Holds a box given by its south-west and north-east corners. Each method passes this box as the
 * first argument to the top-level native function of the same name.
 */
package ru.dgis.sdk.coordinates

data class GeoRect(val southWestPoint: GeoPoint, val northEastPoint: GeoPoint) {
  fun expand(point: GeoPoint): GeoRect = expand(this, point)

  fun expand(rect2: GeoRect): GeoRect = expand(this, rect2)

  fun contains(point: GeoPoint): Boolean = contains(this, point)

  fun contains(rect2: GeoRect): Boolean = contains(this, rect2)

  fun isDegenerate(): Boolean = isDegenerate(this)

  fun isValid(): Boolean = isValid(this)

  fun intersects(rect2: GeoRect): Boolean = intersects(this, rect2)

  companion object
}
