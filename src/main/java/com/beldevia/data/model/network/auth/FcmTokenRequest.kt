/*
 * Moshi model holding one required, non-null token string.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FcmTokenRequest(
    val token: String
)
