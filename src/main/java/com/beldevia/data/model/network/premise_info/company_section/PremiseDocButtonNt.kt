/*
 * Document button in a company section: only title is required, while content type, code, URL and
 * icon image may be missing or null.
 */
package com.beldevia.data.model.network.premise_info.company_section

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseDocButtonNt(
    @Json(name = "title") val title: String,
    @Json(name = "content_type") val contentType: PremiseDocButtonTypeNt?,
    @Json(name = "content_code") val contentCode: String?,
    @Json(name = "url") val contentUrl: String?,
    @Json(name = "image") val icon: ImageNt?
)
