/*
 * Carries a role's id, name and code, all required, plus an optional image.
 */
package com.beldevia.data.model.network.auth

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationUserRoleNt(
    val id: String,
    val name: String,
    val code: String,
    val image: ImageNt?,
)
