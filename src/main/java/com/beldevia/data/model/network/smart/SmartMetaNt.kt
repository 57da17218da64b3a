/*
 * Holds a device's metadata. The @Json names map the keys serialnumber, serialnumber_human and
 * class onto differently named properties, none of which may be null.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartMetaNt(
    val connect: SmartConnectNt,
    val name: String,
    val power: SmartPowerNt,
    @Json(name = "serialnumber")
    val serialNumber: String,
    @Json(name = "serialnumber_human")
    val serialNumberForShow: String,
    val state: SmartStateNt,
    val firmware: SmartFirmwareNt,
    @Json(name = "class")
    val type: SmartDeviceTypeNt
)
