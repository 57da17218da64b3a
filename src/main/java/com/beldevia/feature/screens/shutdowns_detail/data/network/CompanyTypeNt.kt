/*
 * A company type: a name plus a code parsed into the CompanyCodeNt enum.
 */
package com.beldevia.feature.screens.shutdowns_detail.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyTypeNt(
    @Json(name = "name") val name: String?,
    @Json(name = "code") val code: CompanyCodeNt?,
)
