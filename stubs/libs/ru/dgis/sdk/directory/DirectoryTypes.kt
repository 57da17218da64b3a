// Stand-in for value types of the directory of the map SDK `ru.dgis.sdk.directory` (a renamed 2GIS Mobile
// SDK) that no file of the tree holds; the directory's data comes from the SDK's native part, which is not here.
package ru.dgis.sdk.directory

import ru.dgis.sdk.Duration
import ru.dgis.sdk.NativeObject
import ru.dgis.sdk.coordinates.GeoPoint

data class Borders(val min: Double?, val max: Double?)

data class OrderedValues(val values: List<String>, val selected: List<String>)

/** A filter widget of the directory. */
open class Widget(nativePtr: Long) : NativeObject(nativePtr)

enum class PublicTransportRouteDirectionType { FORWARD, BACKWARD, CIRCULAR }

data class PublicTransportPlatform(val id: String, val name: String, val point: GeoPoint)

data class PublicTransportIntervalSchedule(val interval: Duration)
