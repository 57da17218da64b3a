// Stand-in for the map SDK's point and complex geometries (`ru.dgis.sdk.geometry`, a renamed 2GIS Mobile SDK).
// The tree's `PointGeometry.kt` and `ComplexGeometry.kt` make and compare them in the SDK's native part, which is not
// here, so a map given markers ended the app with an UnsatisfiedLinkError; these keep their points in Kotlin and are
// equal when their points are. The tree's two files stay out of the build.
package ru.dgis.sdk.geometry

import ru.dgis.sdk.coordinates.GeoPoint

class PointGeometry(val point: PointGeometryData) : Geometry(0L) {
    constructor(point: GeoPoint) : this(PointGeometryData(point))

    override fun equals(other: Any?): Boolean = other is PointGeometry && other.point == point

    override fun hashCode(): Int = point.hashCode()
}

class ComplexGeometry(val elements: List<Geometry>) : Geometry(0L) {
    override fun equals(other: Any?): Boolean = other is ComplexGeometry && other.elements == elements

    override fun hashCode(): Int = elements.hashCode()
}
