// Stand-in for the map SDK's marker `ru.dgis.sdk.map.Marker` (a renamed 2GIS Mobile SDK). The tree's `Marker.kt`
// makes it in the SDK's native part, which is not here, so a map given markers ended the app with an
// UnsatisfiedLinkError; this one keeps its options. Each marker is its own key (the native one compares natively).
package ru.dgis.sdk.map

class Marker(val options: MarkerOptions) : SimpleMapObject(0L) {
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)
}
