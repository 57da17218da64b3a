/*
 * Network model for one smart device; Moshi maps category_name and device_name to camelCase
 * properties, and every property is non-null.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartDeviceNt(
    val id: String,
    val signal: String,
    val name: String,
    @Json(name = "category_name") val categoryName: String,
    val controls: List<SmartControlNt>,
    val description: String,
    @Json(name = "device_name") val deviceName: String,
    val icon: String,
    val model: String,
    val status: SmartStateTypeNt,
)
