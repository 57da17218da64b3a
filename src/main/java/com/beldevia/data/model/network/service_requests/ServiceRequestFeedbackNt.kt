/*
 * Holds the feedback attached to a service request; Moshi maps the snake_case keys named in @Json,
 * and only id is non-nullable.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestFeedbackNt(
  val id: String,
  val text: String?,
  @Json(name = "csi_poll") val csiPoll: Int?,
  @Json(name = "feedback_status") val feedbackStatus: String?,
  @Json(name = "feedback_rating") val feedbackRating: Int?,
  @Json(name = "feedback_points") val feedbackPoints: List<Int>?,
)
