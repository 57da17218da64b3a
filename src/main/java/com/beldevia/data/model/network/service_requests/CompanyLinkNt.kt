/*
 * Network model for a linked company, holding only a nullable name.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyLinkNt(
    @Json(name = "name")
    val name: String?
)
