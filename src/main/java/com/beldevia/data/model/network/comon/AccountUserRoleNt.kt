/*
 * Role entry read from JSON by Moshi, with an optional image and a numeric order value.
 */
package com.beldevia.data.model.network.comon

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountUserRoleNt(
    val id: String,
    val name: String,
    val code: String,
    val image: ImageNt?,
    val order: Long,
)
