/*
 * Describes a house info block decoded by Moshi: separate title and value fields for the rating
 * and for the opened, completed and in-work ticket counts, plus an optional list of galleries.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only description and galleries accept null. hasPhotoReport is a separate flag from galleries,
 * and nothing in this class ties the two together.
 */
@JsonClass(generateAdapter = true)
data class LormeRioInfoBlockNt(
    val name: String,
    val description: String?,
    @Json(name = "house_rating_title") val houseRatingTitle: String,
    @Json(name = "house_rating") val houseRatingValue: Float,
    @Json(name = "tickets_stat_block_title") val statisticTitle: String,
    @Json(name = "tickets_opened_title") val ticketsOpenedTitle: String,
    @Json(name = "tickets_opened") val ticketsOpenedValue: Int,
    @Json(name = "tickets_completed_title") val ticketsCompletedTitle: String,
    @Json(name = "tickets_completed") val ticketsCompletedValue: Int,
    @Json(name = "tickets_in_work_title") val ticketsWorkTitle: String,
    @Json(name = "tickets_in_work") val ticketsWorkValue: Int,
    @Json(name = "has_photo_report_block") val hasPhotoReport: Boolean,
    @Json(name = "photo_report_blocks") val galleries: List<LormeRioGalleryNt>?,
)
