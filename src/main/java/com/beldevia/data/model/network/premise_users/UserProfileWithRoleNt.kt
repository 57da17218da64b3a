/*
 * Carries a user's name, contact details, optional image and role. canDisabled is read from the
 * JSON key option_to_disable, and only image and email may be null.
 */
package com.beldevia.data.model.network.premise_users

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.comon.AccountUserRoleNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileWithRoleNt(
  @Json(name = "name") val name: String,
  @Json(name = "image") val image: ImageNt?,
  @Json(name = "phone") val phone: String,
  @Json(name = "email") val email: String?,
  @Json(name = "role") val role: AccountUserRoleNt,
  @Json(name = "option_to_disable") val canDisabled: Boolean
)
