/*
 * Bundles four non-null string fields for a user; equality compares all four.
 */
package com.beldevia.data.model.domain.keyless_access

data class User(
    val displayName: String,
    val email: String,
    val id: String,
    val phoneNumber: String
)
