/*
 * Pairs a latitude with a longitude, and checks validity through native code.
 */
package ru.dgis.sdk.coordinates

data class GeoPoint(val latitude: Latitude, val longitude: Longitude) {
  fun isValid(): Boolean = isValid(this)

  companion object
}
