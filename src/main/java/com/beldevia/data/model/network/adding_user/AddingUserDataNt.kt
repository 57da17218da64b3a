/*
 * Holds the fields sent when adding a user, each mapped to a snake_case JSON key. Middle name and
 * email are optional and default to null.
 */
package com.beldevia.data.model.network.adding_user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddingUserDataNt(
    @Json(name = "role_id")
    val role: String,
    @Json(name = "first_name")
    val name: String,
    @Json(name = "last_name")
    val surname: String,
    @Json(name = "middle_name")
    val patronymic: String? = null,
    @Json(name = "phone_number")
    val phone: String,
    @Json(name = "email")
    val email: String? = null,
)
