/*
 * Holds sixteen nullable values for one transport entry, mostly strings plus a coordinate, a
 * boolean flag and an integer radius. Moshi maps them to and from JSON, and any absent key stays
 * null.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransportNt(
    val charDataUuid: String?,
    val charRssiUuid: String?,
    val coordinate: CoordinateNt?,
    val deviceName: String?,
    val geoRestriction: Boolean?,
    val host: String?,
    val insecureUuid: String?,
    val macAddress: String?,
    val password: String?,
    val phoneNumber: String?,
    val radius: Int?,
    val secureUuid: String?,
    val serviceUuid: String?,
    val ssid: String?,
    val type: String?,
    val url: String?
)
