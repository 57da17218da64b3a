/*
 * Profile whose optional "building_grade" object becomes grade; it may be null.
 */
package com.beldevia.data.model.network.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileNt(
    @Json(name = "building_grade")
    val grade: GradeNt?,
)
