/*
 * Holds name parts and a phone number; first_name is required, while the other three may be null.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileLinkNt(@Json(name = "first_name") val firstName: String,
    @Json(name = "middle_name") val middleName: String?, @Json(name = "last_name") val lastName: String?,
    @Json(name = "phone_number") val phoneNumber: String?)
