/*
 * Describes a news category by id, active flag, name and ordering value, all of them required.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsCategoryNt(
    val id: Int,
    @Json(name = "is_active")
    val isActive: Boolean,
    val name: String,
    val order: Int
)
