/*
 * Groups the String fields algorithm, salt and token into one immutable value.
 */
package com.beldevia.data.model.domain.keyless_access

data class SignatureKey(
    val algorithm: String,
    val salt: String,
    val token: String,
)
