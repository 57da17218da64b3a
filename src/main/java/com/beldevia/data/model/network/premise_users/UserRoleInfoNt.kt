/*
 * Holds the JSON object {"role": ...}, whose single string field is required.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRoleInfoNt(
    @Json(name = "role")
    val role: String
)
