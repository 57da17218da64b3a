/*
 * Lists the roles a user can be added with, as "family_member" or "tenant".
 */
package com.beldevia.data.model.network.adding_user

import com.squareup.moshi.Json

enum class AddingUserRoleNt {
    @Json(name = "family_member")
    FAMILY_MEMBER,

    @Json(name = "tenant")
    TENANT,
}
