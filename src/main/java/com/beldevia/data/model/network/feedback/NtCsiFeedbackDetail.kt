/*
 * Feedback detail where only id and text are required; poll, rating and points, under snake_case
 * keys, may be null.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NtCsiFeedbackDetail(
    val id: String,
    val text: String,
    @Json(name = "csi_poll") val csiPoll: String?,
    @Json(name = "feedback_rating") val rating: Int?,
    @Json(name = "feedback_points") val points: List<Int>?
)
