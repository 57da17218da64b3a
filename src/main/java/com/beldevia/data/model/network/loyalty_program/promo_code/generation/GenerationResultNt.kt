/*
 * Maps a JSON object's required string key "code" to the promoCode property.
 */
package com.beldevia.data.model.network.loyalty_program.promo_code.generation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerationResultNt(
    @Json(name = "code") val promoCode: String
)
