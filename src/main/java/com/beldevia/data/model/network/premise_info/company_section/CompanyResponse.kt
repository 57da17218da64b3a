/*
 * Company section of premise info: id, name and type must be present and non-null, while logo,
 * address, phone and document buttons may be null or absent.
 */
package com.beldevia.data.model.network.premise_info.company_section

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyResponse(
    @Json(name = "company_id") val id: String,
    @Json(name = "company_name") val name: String,
    @Json(name = "company_type") val type: CompanyTypeNt,
    @Json(name = "company_logo") val logo: ImageNt?,
    @Json(name = "address_company") val address: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "doc_buttons") val documents: List<PremiseDocButtonNt>?
)
