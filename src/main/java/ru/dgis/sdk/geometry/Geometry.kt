package ru.dgis.sdk.geometry

import ru.dgis.sdk.coordinates.GeoPoint

/**
 * Geometric object.
 */
open class Geometry internal constructor(nativePtr: Long) : ru.dgis.sdk.NativeObject(nativePtr) {

    /**
     * Geometry kind.
     * @return [ru.dgis.sdk.geometry.GeometryKind].
     */
    val kind: ru.dgis.sdk.geometry.GeometryKind
        get() = _kind()

    /**
     * kind, bounds, minPoint and maxPoint are computed by native code on every read, with no
     * Kotlin-side caching.
     */
    private external fun _kind(): ru.dgis.sdk.geometry.GeometryKind

    /**
     * Geometry intersects.
     * @param geometry [Geometry]
     * @return [Boolean].
     */
    external fun intersects(geometry: ru.dgis.sdk.geometry.Geometry): Boolean

    /**
     * Geometry bounds.
     * @return [ru.dgis.sdk.coordinates.GeoRect].
     */
    val bounds: ru.dgis.sdk.coordinates.GeoRect
        get() = _bounds()

    private external fun _bounds(): ru.dgis.sdk.coordinates.GeoRect

    /**
     * Geometry min point.
     * @return [GeoPoint]
     */
    val minPoint: ru.dgis.sdk.coordinates.GeoPoint
        get() = _minPoint()

    private external fun _minPoint(): ru.dgis.sdk.coordinates.GeoPoint

    /**
     * Geometry max point.
     * @return [GeoPoint]
     */
    val maxPoint: ru.dgis.sdk.coordinates.GeoPoint
        get() = _maxPoint()

    private external fun _maxPoint(): ru.dgis.sdk.coordinates.GeoPoint

    /**
     * The companion is empty so extensions can be declared on Geometry's companion.
     */
    companion object
}
