package ru.dgis.sdk.geometry

import ru.dgis.sdk.coordinates.GeoPoint

class PolylineGeometry internal constructor(nativePtr: Long) : ru.dgis.sdk.geometry.Geometry(nativePtr) {

    /**
     * Points are 2D GeoPoint values; no elevation can be given here.
     */
    constructor(points: List<ru.dgis.sdk.coordinates.GeoPoint>) : this(nativePtr = _constructor(points))

    /**
     * Return polyline points.
     * @return [List<GeoPoint>] list of polyline points.
     */
    val points: List<ru.dgis.sdk.coordinates.GeoPoint>
        get() = _points()

    /**
     * Each read of points calls native code, with no Kotlin-side caching.
     */
    private external fun _points(): List<ru.dgis.sdk.coordinates.GeoPoint>

    companion object {
        /**
         * Creates a polyline geometry from a list of 2D points.
         * @param points [List<GeoPoint>] list of polyline points.
         */
        @JvmStatic
        private external fun _constructor(points: List<ru.dgis.sdk.coordinates.GeoPoint>): Long
    }
}
