/*
 * Models one section payload with Moshi JSON names: a company id, a telephone-directory flag and
 * the service groups under "useful_services".
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DalveLixSectionDataNt(
    @Json(name = "company_id")
    val companyId: String,
    @Json(name = "telephone_directory")
    val telephoneDirectory: Boolean,
    @Json(name = "useful_services")
    val servicesGroups: List<ServicesGroupNt>
)
