/*
 * Describes a company in JSON form. name, company_type, phones and company_requisites are
 * required, while logo, address, coordinates, the links and office_info may be null. The
 * annotations map snake_case JSON keys onto the property names.
 */
package com.beldevia.data.model.network.company_info

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyInfoNt(
    val logo: ImageNt?,
    val name: String,
    val address: String?,
    @Json(name = "company_type")
    val type: CompanyTypeNt,
    val coordinates: String?,
    val phones: List<PhoneNt>,
    @Json(name = "site_link")
    val siteLink: String?,
    @Json(name = "office_info")
    val workTime: WorkTimeNtV2?,
    @Json(name = "vk_link")
    val vkLink: String?,
    @Json(name = "instagram_link")
    val instagramLink: String?,
    @Json(name = "company_requisites")
    val elteLio: Boolean
)
