/*
 * Whole directory: organizations plus provider types, both held as read-only lists.
 */
package com.beldevia.data.model.domain.phone_directory

data class PhoneDirectory(
    val organizations: List<Organization>,
    val providersTypes: List<ProvidersType>
)
