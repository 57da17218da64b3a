/*
 * Company reference holding only an optional name, null when absent.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyLinkNt(
    @Json(name = "name")
    val name: String?,
)
