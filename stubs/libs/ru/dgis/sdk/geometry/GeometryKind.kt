// Stand-in for a type of the map SDK `ru.dgis.sdk.geometry` (a renamed 2GIS Mobile SDK) that no file of the
// tree holds: the kinds of geometry.
package ru.dgis.sdk.geometry

enum class GeometryKind { POINT, POLYLINE, POLYGON, COMPLEX }
