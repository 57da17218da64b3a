/*
 * Holds a service manager read from JSON: a required user string, optional first, middle and last
 * names, and an optional photo.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceManagerNt(
    val user: String,

    @Json(name = "first_name")
    val firstName: String?,

    @Json(name = "middle_name")
    val middleName: String?,

    @Json(name = "last_name")
    val lastName: String?,

    val photo: ImageNt?
)
