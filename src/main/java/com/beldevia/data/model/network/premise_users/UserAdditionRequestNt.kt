/*
 * Models a user-addition request as read from JSON: its id, owner, requestor, premise and role,
 * plus a status string taken from the request_status key.
 */
package com.beldevia.data.model.network.premise_users

import com.beldevia.data.model.network.comon.AccountUserRoleNt
import com.beldevia.data.model.network.comon.PremiseLinkNt
import com.beldevia.data.model.network.comon.UserLinkNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAdditionRequestNt(
    val id: String,
    val owner: UserLinkNt,
    val requestor: UserLinkNt,
    val premise: PremiseLinkNt,
    val role: AccountUserRoleNt,

    @Json(name = "request_status")
    val status: String
)
