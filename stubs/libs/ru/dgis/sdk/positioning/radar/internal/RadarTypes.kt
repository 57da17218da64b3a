// Stand-in for internals of the positioning of the map SDK (a renamed 2GIS Mobile SDK) that no file of the tree
// holds: what the radar's data collectors implement and the mobile cell they report.
package ru.dgis.sdk.positioning.radar.internal

import kotlinx.serialization.Serializable

/** Collects one kind of data for the radar's position request. */
internal interface DataCollector<T> {
    fun hasPermissions(): Boolean
    fun requiredPermissions(): List<String>
    fun collect(): T?
}

@Serializable
internal data class CellTower(
    val cellId: Long,
    val locationAreaCode: Int,
    val mobileCountryCode: Int,
    val mobileNetworkCode: Int,
    val signalStrength: Int? = null,
)
