/*
 * Carries the full data of one news item. The @Json annotations read keys such as ext_link,
 * clear_text and landing_url into renamed properties. Only the nullable fields (image, shortText,
 * sharingUrl, gallery and service) may be absent.
 */
package com.beldevia.data.model.network.news

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class NewsDetailsNt(
    val id: Int,
    val type: NewsTypeNt,
    @LongDate val date: Date,
    val title: String,
    val text: String,
    val image: ImageNt?,
    @Json(name = "is_viewed") val isViewed: Boolean,
    @Json(name = "short_text") val shortText: String?,
    @Json(name = "ext_link") val sharingUrl: String?,
    val gallery: List<ImageNt>?,
    val service: NewsBoundServiceNt?,
    @Json(name = "clear_text") val clearText: String,
    @Json(name = "landing_url") val landingUrl: String
)
