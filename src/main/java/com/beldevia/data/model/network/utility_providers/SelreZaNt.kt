/*
 * Pairs a name with its list of contacts, which comes from the JSON key "company_details".
 */
package com.beldevia.data.model.network.utility_providers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelreZaNt(
    val name: String,
    @Json(name = "company_details") val contacts: List<ContactNt>
)
