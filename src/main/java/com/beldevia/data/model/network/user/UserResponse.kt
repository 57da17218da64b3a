package com.beldevia.data.model.network.user

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "user") val id: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "middle_name") val middleName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "phone_number") val phone: String?,
    val email: String?,
    @Json(name = "created_date") val createdDate: Long?,
    val photo: ImageNt?,
    @Json(name = "is_access_by_ble") val isSolmeTia: Boolean?,
)
