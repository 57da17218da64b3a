package ru.dgis.sdk.geometry

import ru.dgis.sdk.coordinates.GeoPoint

class PolygonGeometry internal constructor(nativePtr: Long) : ru.dgis.sdk.geometry.Geometry(nativePtr) {

    /**
     * Each inner list is one contour of 2D points; no elevation can be given here.
     */
    constructor(contours: List<List<ru.dgis.sdk.coordinates.GeoPoint>>) : this(nativePtr = _constructor(contours))

    /**
     * Return the polygon contours.
     * @return [List<List<GeoPoint>>] contours of the polygon.
     */
    val contours: List<List<ru.dgis.sdk.coordinates.GeoPoint>>
        get() = _contours()

    /**
     * Each read of contours calls native code.
     */
    private external fun _contours(): List<List<ru.dgis.sdk.coordinates.GeoPoint>>

    companion object {
        /**
         * Creates a polygon geometry with 2D contours.
         */
        @JvmStatic
        private external fun _constructor(contours: List<List<ru.dgis.sdk.coordinates.GeoPoint>>): Long
    }
}
