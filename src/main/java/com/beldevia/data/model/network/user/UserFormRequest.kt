package com.beldevia.data.model.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user form sent to the server; the keys are those of [UserResponse].
 */
@JsonClass(generateAdapter = true)
data class UserFormRequest(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "middle_name") val middleName: String?,
    @Json(name = "last_name") val lastName: String?,
    val email: String?,
    @Json(name = "phone_number") val phone: String?,
    val role: UserRoleResponse,
)
