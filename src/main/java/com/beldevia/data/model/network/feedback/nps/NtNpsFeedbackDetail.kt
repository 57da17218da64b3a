/*
 * Feedback record nested in the send reply; only id is required, while the other three fields may
 * be null or absent from the JSON.
 */
package com.beldevia.data.model.network.feedback.nps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NtNpsFeedbackDetail(
    val id: String,
    @Json(name = "nps_poll")
    val npsPoll: String?,
    @Json(name = "feedback_rating")
    val rating: Int?,
    @Json(name = "feedback_points")
    val points: List<Int>?,
)
