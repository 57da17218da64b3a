/*
 * Holds the optional list of SmartDeviceNt records read from a JSON object's data field.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartDevicesInfoNt (
  val data: List<SmartDeviceNt>?
)
