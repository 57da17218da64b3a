/*
 * Returned NPS feedback, where every field except id may be null.
 */
package com.beldevia.data.model.domain.feedback.nps

data class NpsFeedbackDetail(
    val id: String,
    val npsPoll: String?,
    val rating: Int?,
    val points: List<Int>?
)
