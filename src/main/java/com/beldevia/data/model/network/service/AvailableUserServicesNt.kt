/*
 * Holds two boolean flags, read from has_lorratec and has_ble, describing which services a user
 * has.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableUserServicesNt(
    @Json(name = "has_lorratec")
    val hasLorratec: Boolean,
    @Json(name = "has_ble")
    val hasBle: Boolean,
)
