/*
 * Company codes, mapped from the JSON strings service_company and serving_company by Moshi's
 * built-in enum handling.
 */
package com.beldevia.feature.screens.shutdowns_detail.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CompanyCodeNt {

    @Json(name = "service_company")
    SERVICE,

    @Json(name = "serving_company")
    SERVING

}
