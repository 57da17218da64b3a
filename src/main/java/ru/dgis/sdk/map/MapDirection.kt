package ru.dgis.sdk.map

/**
 * Map rotation value.
 */
data class MapDirection (val value: Double = .0) {
    /**
     * The empty companion lets extensions be declared on MapDirection.Companion. The value is not
     * range-checked here.
     */
    companion object
}
