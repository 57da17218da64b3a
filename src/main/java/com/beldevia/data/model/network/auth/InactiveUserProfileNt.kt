/*
 * Profile record decoded from JSON by a Moshi-generated adapter.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id is read from the "user" key; id and firstName are required, while the other fields may be
 * null.
 */
@JsonClass(generateAdapter = true)
data class InactiveUserProfileNt(
    @Json(name = "user") val id: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "middle_name") val middleName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "fcm_token") val fcmToken: String?
)
