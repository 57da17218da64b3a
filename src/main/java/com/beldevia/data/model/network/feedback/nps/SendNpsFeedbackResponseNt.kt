/*
 * Parses the reply to a feedback send: the feedback record, a required needRating flag, an
 * optional ratingLink read from the JSON key link, and an optional feedback source.
 */
package com.beldevia.data.model.network.feedback.nps

import com.beldevia.data.model.network.feedback.FeedbackSourceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendNpsFeedbackResponseNt(
    val feedback: NtNpsFeedbackDetail,
    @Json(name = "need_rating")
    val needRating: Boolean,
    @Json(name = "link")
    val ratingLink: String?,
    @Json(name = "feedback_source")
    val feedbackSourceType: FeedbackSourceTypeNt?
)
