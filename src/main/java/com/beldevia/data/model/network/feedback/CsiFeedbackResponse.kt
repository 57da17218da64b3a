/*
 * Holds one parsed feedback response: id, type and points are required, while title and text may
 * be null.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CsiFeedbackResponse(
    val id: String,
    @Json(name = "feedback_type") val feedbackType: NtFeedbackType,
    val title: String?,
    val text: String?,
    val points: List<PointCSI>,
)
