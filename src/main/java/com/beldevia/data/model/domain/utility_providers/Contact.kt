/*
 * Holds one contact entry: value, kind, optional description and icon.
 */
package com.beldevia.data.model.domain.utility_providers

data class Contact(
    val value: String,
    val type: ContactType,
    val description: String?,
    val icon: String
)
