/*
 * Holds a street address as a single plain string.
 */
package com.beldevia.data.model.domain.keyless_access

data class Address(
    val streetAddress: String,
)
