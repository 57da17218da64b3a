/*
 * Holds one JSON object of five required fields, reading the key "short_name" into the property
 * short.
 */
package com.beldevia.data.model.network.property

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiriTroNt(
    val id: String,
    val name: String,
    @Json(name = "short_name")
    val short: String,
    val code: String,
    val image: ImageNt
)
