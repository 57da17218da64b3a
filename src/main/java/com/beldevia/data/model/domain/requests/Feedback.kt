/*
 * Groups a feedback entry's text, poll score, status, rating and point list.
 */
package com.beldevia.data.model.domain.requests

data class Feedback(
    val id: String,
    val text: String,
    val csiPoll: Int,
    val feedbackStatus: String,
    val feedbackRating: Int,
    val feedbackPoints: List<Int>
)
