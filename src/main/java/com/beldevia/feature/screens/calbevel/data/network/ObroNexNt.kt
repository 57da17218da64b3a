/*
 * Network model of one bonus offer. The id, company, name, tag list, promo code and description
 * are required, and the instruction, site link, finish date and detail image are optional.
 */
package com.beldevia.feature.screens.calbevel.data.network

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The only date field is dateFinish, and the LongDate annotation on it decides which adapter reads
 * it.
 */
@JsonClass(generateAdapter = true)
data class ObroNexNt(
    @Json(name = "id") val id: String,
    @Json(name = "company") val company: PartnerBonusCompanyNt,
    @Json(name = "name") val name: String,
    @Json(name = "tags") val tags: List<BonusTagNt>,
    @Json(name = "promo_code") val promoCode: String,
    @Json(name = "instruction") val instruction: String?,
    @Json(name = "site_link") val siteLink: String?,
    @LongDate @Json(name = "date_finish") val dateFinish: Date?,
    @Json(name = "description") val description: String,
    @Json(name = "image_detail") val imageDetail: ImageNt?,
)
