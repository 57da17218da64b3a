/*
 * Network model holding a smart device type's name and title, both required.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartDeviceTypeNt(
    val name: String,
    val title: String,
)
