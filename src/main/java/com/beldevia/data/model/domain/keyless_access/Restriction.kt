/*
 * Stores one restriction as untyped key, type and value strings.
 */
package com.beldevia.data.model.domain.keyless_access

data class Restriction(
    val key: String,
    val type: String,
    val value: String
)
