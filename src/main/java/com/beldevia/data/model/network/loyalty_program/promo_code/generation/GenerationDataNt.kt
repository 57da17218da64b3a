/*
 * Maps a JSON object with snake_case keys to a required first name and phone, plus a middle and
 * last name that may be null or missing.
 */
package com.beldevia.data.model.network.loyalty_program.promo_code.generation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerationDataNt(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "middle_name") val middleName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "phone") val phone: String
)
