/*
 * Holds a required id and name and optional code and timezone strings.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressCityNt(
    val id: String,
    val name: String,
    val code: String?,
    val timezone: String?
)
