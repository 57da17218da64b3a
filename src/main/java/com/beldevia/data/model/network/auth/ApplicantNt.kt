/*
 * Holds applicant data read by a generated Moshi adapter; the JSON key first_name fills name, and
 * photo and email may be null.
 */
package com.beldevia.data.model.network.auth

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantNt(
    val id: String,
    @Json(name = "first_name")
    val name: String,
    val photo: ImageNt?,
    val phone: String,
    val email: String?
)
