/*
 * Wraps a latitude as a Double that defaults to zero.
 */
package ru.dgis.sdk.coordinates

data class Latitude(val value: Double = 0.0) {
  companion object
}
