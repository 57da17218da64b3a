/*
 * Groups a required address, display name and list of phone strings.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyContactNt(
    val address: AddressNt,
    val displayName: String,
    val phoneNumbers: List<String>
)
