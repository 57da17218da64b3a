/*
 * Holds sixteen nullable fields, so any one may be absent and callers must null-check each before
 * use; type is a plain String, so nothing limits its values.
 */
package com.beldevia.data.model.domain.keyless_access

data class Transport(
    val charDataUuid: String?,
    val charRssiUuid: String?,
    val coordinate: Coordinate?,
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
