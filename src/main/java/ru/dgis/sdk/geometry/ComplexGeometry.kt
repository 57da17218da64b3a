package ru.dgis.sdk.geometry

/**
 * Geometry built from other geometries; the handle is created by native code and passed to the
 * base class.
 */
class ComplexGeometry internal constructor(nativePtr: Long) : Geometry(nativePtr) {

    constructor(geometries: List<ru.dgis.sdk.geometry.Geometry>) : this(nativePtr = _constructor(geometries))

    /**
     * Return elements of the complex geometry.
     * @return [List<Geometry>] list of [Geometry] sub-elements.
     */
    val elements: List<ru.dgis.sdk.geometry.Geometry>
        get() = _elements()

    /**
     * Each read of elements calls native code, and nothing is cached on the Kotlin side.
     */
    private external fun _elements(): List<ru.dgis.sdk.geometry.Geometry>

    companion object {
        /**
         * Creates a geometry from a list of geometries.
         * @param geometries [List<Geometry>] list of geometries.
         */
        @JvmStatic
        private external fun _constructor(geometries: List<ru.dgis.sdk.geometry.Geometry>): Long
    }
}
