/*
 * Groups a company's display name, its address and any number of phone numbers.
 */
package com.beldevia.data.model.domain.keyless_access

data class CompanyContact(
    val address: com.beldevia.data.model.domain.keyless_access.Address,
    val displayName: String,
    val phoneNumbers: List<String>
)
