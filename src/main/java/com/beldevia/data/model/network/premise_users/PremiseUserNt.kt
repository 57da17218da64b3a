/*
 * Pairs a user record, read from the user key, with a role.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseUserNt (
    @Json(name = "user")
    val userData: UserDataNt,
    val role: UserRoleNt
)
