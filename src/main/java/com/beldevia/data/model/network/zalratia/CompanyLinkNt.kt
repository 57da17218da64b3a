/*
 * Holds a company link read from JSON. All three fields are required and non-null, and
 * company_type is decoded as CompanyTypeNt.
 */
package com.beldevia.data.model.network.zalratia

import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyLinkNt(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "company_type") val companyType: CompanyTypeNt
)
