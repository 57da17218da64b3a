/*
 * Carries the construction stage, a progress number and an optional date held as a Long. Stage and
 * progress are non-null, so parsing fails if either is absent.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadinessStatusSectionDataNt(
    @Json(name = "construction_stage")
    val constructionStage: ConstructionStageNt,
    @Json(name = "construction_progress")
    val constructionProgress: Int,
    @Json(name = "construction_date")
    val constructionDate: Long?,
)
