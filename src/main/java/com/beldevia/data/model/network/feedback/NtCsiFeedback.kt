/*
 * Outgoing feedback with a comment, poll, premise, rating and point ids. The poll and points use
 * the csi_poll and feedback_points keys.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NtCsiFeedback(
    val comment: String,
    @Json(name = "csi_poll") val csiPoll: Int,
    val premise: String,
    val rating: Int,
    @Json(name = "feedback_points") val points: List<Int>,
    val service: String?,
    val ticket: String?,
)
