/*
 * A company as sent by the server; company_type is a nested object read into type.
 */
package com.beldevia.feature.screens.shutdowns_detail.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyNt(
    @Json(name = "name")        val name: String?,
    @Json(name = "company_type")val type: CompanyTypeNt?,
)
