/*
 * Keeps start and end as ISO-8601 strings, which CryptoKey.isExpired parses when it runs.
 */
package com.beldevia.data.model.domain.keyless_access

data class Period(
    val from: String,
    val till: String
)
