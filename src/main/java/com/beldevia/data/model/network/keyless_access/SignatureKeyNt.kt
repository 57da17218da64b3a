/*
 * Holds three required, non-null strings: algorithm, salt and token.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignatureKeyNt(
    val algorithm: String,
    val salt: String,
    val token: String,
)
