/*
 * Holds either a plain point or a point with elevation, tagged by a private byte index that each
 * public constructor sets to match the value's type. The index decides which typed accessor
 * returns a value and which match branch runs, and equality and hashing use both index and value.
 */
package ru.dgis.sdk.geometry

import ru.dgis.sdk.coordinates.GeoPoint

/**
 * Either a [GeoPoint] (index 0) or a [GeoPointWithElevation] (index 1).
 */
class PointGeometryData private constructor(
    val value: Any?,
    private val index: Byte
) {

    constructor(geoPoint: ru.dgis.sdk.coordinates.GeoPoint) : this(geoPoint, 0.toByte())

    constructor(geoPointWithElevation: ru.dgis.sdk.geometry.GeoPointWithElevation) : this(geoPointWithElevation, 1.toByte())

    val isGeoPoint: Boolean
        get() = index == 0.toByte()

    /**
     * Gives null instead of throwing when the stored variant is the elevated point.
     */
    val asGeoPoint: ru.dgis.sdk.coordinates.GeoPoint?
        get() = if (index == 0.toByte()) value as ru.dgis.sdk.coordinates.GeoPoint? else null

    val isGeoPointWithElevation: Boolean
        get() = index == 1.toByte()

    val asGeoPointWithElevation: ru.dgis.sdk.geometry.GeoPointWithElevation?
        get() = if (index == 1.toByte()) value as ru.dgis.sdk.geometry.GeoPointWithElevation? else null

    /**
     * Calls exactly one of the two lambdas, chosen by the stored index, and returns its result.
     */
    fun <T> match(geoPoint: (ru.dgis.sdk.coordinates.GeoPoint) -> T, geoPointWithElevation: (ru.dgis.sdk.geometry.GeoPointWithElevation) -> T): T {
        return when (index) {
            0.toByte() -> geoPoint(value as ru.dgis.sdk.coordinates.GeoPoint)
            1.toByte() -> geoPointWithElevation(value as ru.dgis.sdk.geometry.GeoPointWithElevation)
            else -> throw RuntimeException("Invalid variant index")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointGeometryData) return false
        return index == other.index && value == other.value
    }

    override fun hashCode(): Int {
        // For example, index 1 with a value hash of 5 gives 31 + 5 = 36.
        return index * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PointGeometryData($value)"
    }

    companion object
}
