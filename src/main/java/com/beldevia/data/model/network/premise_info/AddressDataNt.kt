/*
 * A street address in short and full form, and both strings are required.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDataNt(
    val short: String,
    val full: String
)
