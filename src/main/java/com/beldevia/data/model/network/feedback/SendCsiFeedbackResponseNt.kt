/*
 * JSON model in which feedback and need_rating must be present and non-null, while tip_url, link
 * and feedback_source may be missing or null.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCsiFeedbackResponseNt(
  val feedback: NtCsiFeedbackDetail,
  @Json(name = "tip_url")
  val tipsUrl: String?,
  @Json(name = "need_rating")
  val needRating: Boolean,
  @Json(name = "link")
  val ratingLink: String?,
  @Json(name = "feedback_source")
  val feedbackSourceType: FeedbackSourceTypeNt?
)
