package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Geometric object.
 */
open class Geometry internal constructor(nativePtr: Long) : ru.alneria.sdk.NativeObject(nativePtr) {

    /**
     * Geometry kind.
     * @return [ru.alneria.sdk.geometry.GeometryKind].
     */
    val kind: ru.alneria.sdk.geometry.GeometryKind
        get() = _kind()

    /**
     * kind, bounds, minPoint and maxPoint are computed by native code on every read, with no
     * Kotlin-side caching.
     */
    private external fun _kind(): ru.alneria.sdk.geometry.GeometryKind

    /**
     * Geometry intersects.
     * @param geometry [Geometry]
     * @return [Boolean].
     */
    external fun intersects(geometry: ru.alneria.sdk.geometry.Geometry): Boolean

    /**
     * Geometry bounds.
     * @return [ru.alneria.sdk.coordinates.GeoRect].
     */
    val bounds: ru.alneria.sdk.coordinates.GeoRect
        get() = _bounds()

    private external fun _bounds(): ru.alneria.sdk.coordinates.GeoRect

    /**
     * Geometry min point.
     * @return [GeoPoint]
     */
    val minPoint: ru.alneria.sdk.coordinates.GeoPoint
        get() = _minPoint()

    private external fun _minPoint(): ru.alneria.sdk.coordinates.GeoPoint

    /**
     * Geometry max point.
     * @return [GeoPoint]
     */
    val maxPoint: ru.alneria.sdk.coordinates.GeoPoint
        get() = _maxPoint()

    private external fun _maxPoint(): ru.alneria.sdk.coordinates.GeoPoint

    /**
     * The companion is empty so extensions can be declared on Geometry's companion.
     */
    companion object
}
