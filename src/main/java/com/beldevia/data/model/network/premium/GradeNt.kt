/*
 * Holds a building grade object whose one "code" field is required.
 */
package com.beldevia.data.model.network.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GradeNt(
    @Json(name = "code")
    val code: GradeCodeNt,
)
