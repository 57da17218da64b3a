/*
 * Holds the required list of SmartDevicesInfoNt groups found under devices.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartDevicesNt (
  val devices: List<SmartDevicesInfoNt>
)
