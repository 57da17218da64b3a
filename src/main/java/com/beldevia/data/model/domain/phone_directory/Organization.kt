/*
 * Pairs an organization name with its read-only list of PhoneData entries.
 */
package com.beldevia.data.model.domain.phone_directory

data class Organization(
    val name: String,
    val phones: List<PhoneData>
)
