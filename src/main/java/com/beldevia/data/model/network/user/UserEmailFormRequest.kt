package com.beldevia.data.model.network.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEmailFormRequest(
    val email: String?,
)
