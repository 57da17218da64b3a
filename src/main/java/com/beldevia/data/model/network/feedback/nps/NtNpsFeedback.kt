/*
 * Holds one feedback submission for Moshi, mapping three fields to snake_case keys; all five
 * fields are required and non-null.
 */
package com.beldevia.data.model.network.feedback.nps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NtNpsFeedback(
    @Json(name = "nps_poll")
    val npsPoll: Int,
    val premise: String,
    val rating: Int,
    @Json(name = "feedback_points")
    val points: List<Int>,
    @Json(name = "is_resident")
    val isResident: Boolean
)
