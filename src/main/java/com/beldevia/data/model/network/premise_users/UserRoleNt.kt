/*
 * Maps the JSON strings owner, family_member and tenant to enum constants.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.Json

enum class UserRoleNt {
    @Json(name = "owner") OWNER,
    @Json(name = "family_member") FAMILY_MEMBER,
    @Json(name = "tenant") TENANT,
}
