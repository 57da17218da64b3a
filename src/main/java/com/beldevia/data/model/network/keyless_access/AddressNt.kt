/*
 * Holds a single required street-address string for Moshi JSON mapping.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressNt(
    val streetAddress: String
)
