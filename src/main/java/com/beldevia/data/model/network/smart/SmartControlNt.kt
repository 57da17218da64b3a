/*
 * Carries one device control's state: readOnly as an Int read from the readonly key, a device type
 * and an integer value, all three required.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartControlNt(
    @Json(name = "readonly")
    val readOnly: Int,
    val type: SmartDevicesTypeNt,
    val value: Int
)
