/*
 * Moshi maps the JSON strings "builder" and "service_company" to these constants.
 */
package com.beldevia.data.model.network.common

import com.squareup.moshi.Json

enum class CompanyTypeNt {
    @Json(name = "builder")
    BUILDER,
    @Json(name = "service_company")
    SERVICE_COMPANY,
}
