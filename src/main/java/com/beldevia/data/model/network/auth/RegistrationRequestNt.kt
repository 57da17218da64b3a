/*
 * Registration payload whose only nullable field is email; fullName maps to the JSON key
 * full_name.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequestNt(
    val phone: String,
    @Json(name = "full_name")
    val fullName: String,
    val email: String?,
    val files: List<RegistrationFileRequestNt>,
    val project: String,
    val building: String,
    val premise: String,
)
