/*
 * Maps one chat member from JSON, reading its id from the key user; names and photo may be null.
 */
package com.beldevia.data.model.network.chat

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatUserNt(
    @Json(name = "user") val id: String,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "middle_name") val middleName: String?,
    @Json(name = "last_name") val lastName: String?,
    val photo: ImageNt?,
)
