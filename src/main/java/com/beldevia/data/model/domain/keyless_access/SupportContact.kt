/*
 * Bundles a display name, email and phone number as required, non-null Strings.
 */
package com.beldevia.data.model.domain.keyless_access

data class SupportContact(
    val displayName: String,
    val email: String,
    val phoneNumber: String
)
