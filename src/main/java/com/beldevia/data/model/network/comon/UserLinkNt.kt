/*
 * User reference read from JSON by Moshi; the snake_case name keys map to camelCase properties.
 */
package com.beldevia.data.model.network.comon

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and firstName are non-null; every other field may come back null.
 */
@JsonClass(generateAdapter = true)
data class UserLinkNt(
    val id: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "middle_name")
    val middleName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    val photo: ImageNt?,
    val phone: String?,
    val email: String?
)
