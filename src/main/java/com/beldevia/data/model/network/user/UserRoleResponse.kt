/*
 * Moshi maps JSON role strings to these constants, so "family_member" becomes FAMILY_MEMBER.
 */
package com.beldevia.data.model.network.user

import com.squareup.moshi.Json

enum class UserRoleResponse {
    @Json(name = "owner") OWNER,
    @Json(name = "family_member") FAMILY_MEMBER,
    @Json(name = "tenant") TENANT
}
