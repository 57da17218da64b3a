/*
 * Describes a response record for JSON read with Moshi: id, name, short address, company link,
 * description, main title, image and a published_at Date marked LongDate. Every property is
 * non-null, so a missing or null key fails parsing.
 */
package com.beldevia.data.model.network.zalratia

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LormeRioCommonResponseNt(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "short_address")
    val shortAddress: String,
    @Json(name = "company")
    val companyLink: CompanyLinkNt,
    @Json(name = "description")
    val description: String,
    @Json(name = "main_title")
    val mainTitle: String,
    @Json(name = "image")
    val image: ImageNt,
    @Json(name = "published_at")
    @LongDate
    val publishedAt: Date
)
