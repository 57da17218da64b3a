/*
 * One promotion with a required id, name, company and tag list, plus an optional finish date. The
 * date's LongDate qualifier makes Moshi use the adapter registered for that annotation.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PromotionNt(
    @Json(name = "id") val id: String,
    @Json(name = "company") val company: PartnerBonusCompanyNt,
    @Json(name = "name") val name: String,
    @Json(name = "tags") val tags: List<TagNt>,
    @LongDate @Json(name = "date_finish") val dateFinish: Date?
)
