/*
 * Describes one transport record tied to a required crypto key id; every other connection field is
 * nullable and may be left null.
 */
package com.beldevia.data.model.db

/**
 * When id is omitted it defaults to 0, so all records built without an id share that value.
 */
data class TransportDb(
    val cryptoKeyId: String,
    val charDataUuid: String?,
    val charRssiUuid: String?,
    val coordinate: CoordinateDb?,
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
    val url: String?,
    val id: Int = 0
)
