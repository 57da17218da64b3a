/*
 * Pairs a provider name with its list of contacts.
 */
package com.beldevia.data.model.domain.utility_providers

data class UtilityProvider(
    val name: String,
    val contacts: List<Contact>
)
