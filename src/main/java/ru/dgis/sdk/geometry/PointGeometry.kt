package ru.dgis.sdk.geometry

import ru.dgis.sdk.coordinates.GeoPoint

class PointGeometry internal constructor(nativePtr: Long) : ru.dgis.sdk.geometry.Geometry(nativePtr) {

    /**
     * Overload resolution picks which native constructor runs; with a plain GeoPoint no elevation
     * is supplied.
     */
    constructor(point: ru.dgis.sdk.coordinates.GeoPoint) : this(nativePtr = _constructor(point))

    constructor(point: ru.dgis.sdk.geometry.GeoPointWithElevation) : this(nativePtr = _constructor(point))

    /**
     * Return position of point.
     * @return Returns [PointGeometryData] holding a [GeoPoint] or a [GeoPointWithElevation].
     */
    val point: ru.dgis.sdk.geometry.PointGeometryData
        get() = _point()

    /**
     * Each read calls native code. The result holds one of two variants, so check it with
     * isGeoPoint or match before using the value.
     */
    private external fun _point(): ru.dgis.sdk.geometry.PointGeometryData

    companion object {
        /**
         * Creates a point geometry from a [GeoPoint].
         * @param point [GeoPoint].
         */
        @JvmStatic
        private external fun _constructor(point: ru.dgis.sdk.coordinates.GeoPoint): Long

        /**
         * Creates a point geometry from a [GeoPointWithElevation].
         * @param point [GeoPointWithElevation].
         */
        @JvmStatic
        private external fun _constructor(point: ru.dgis.sdk.geometry.GeoPointWithElevation): Long
    }
}
