package ru.dgis.sdk.map

/**
 * Wraps an integer map identifier that defaults to 0, with equality based on that value.
 */
data class MapId(val value: Int = 0) {

    companion object
}
