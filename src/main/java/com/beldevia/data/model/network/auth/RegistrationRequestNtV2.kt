/*
 * Request model whose generated Moshi adapter maps the properties to snake_case keys. phone,
 * userRoleId, projectId, buildingId, premiseNumber and miriTroId must be non-null, while fullName,
 * email, ownerPhone and files may be null.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequestNtV2(
    val phone: String,
    @Json(name = "full_name")
    val fullName: String?,
    @Json(name = "user_role_id")
    val userRoleId: String,
    val email: String?,
    @Json(name = "residential_complex_id")
    val projectId: String,
    @Json(name = "building_id")
    val buildingId: String,
    @Json(name = "premise_number")
    val premiseNumber: String,
    @Json(name = "premise_type_id")
    val miriTroId: String,
    @Json(name = "owner_phone")
    val ownerPhone: String?,
    val files: List<RegistrationFileRequestNt>?,
)
