/*
 * Holds a signature key as three immutable strings: algorithm, salt and token.
 */
package com.beldevia.data.model.db

data class SignatureKeyDb(
    val algorithm: String,
    val salt: String,
    val token: String
)
