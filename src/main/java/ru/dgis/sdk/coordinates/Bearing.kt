/*
 * Wraps a bearing as a Double that defaults to zero.
 */
package ru.dgis.sdk.coordinates

data class Bearing(val value: Double = 0.0) {
  companion object
}
