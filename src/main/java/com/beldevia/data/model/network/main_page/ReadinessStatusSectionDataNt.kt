/*
 * Payload with a required stage, an integer progress and an optional date, mapped by Moshi to
 * snake_case JSON keys.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadinessStatusSectionDataNt(
    @Json(name = "construction_stage")
    val constructionStage: ConstructionStageNt,
    @Json(name = "construction_progress")
    val constructionProgress: Int,
    @Json(name = "construction_date")
    val constructionDate: Long?
)
