package com.beldevia.data.model.network.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedUserResponse(
    val role: UserRoleResponse,
    val user: UserResponse,
)
