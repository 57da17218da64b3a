/*
 * Carries a phone number and its confirmation code, which Moshi writes under the key confirm_code.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckCodeRequest(
    val phone: String,
    @Json(name = "confirm_code")
    val confirmCode: String
)
