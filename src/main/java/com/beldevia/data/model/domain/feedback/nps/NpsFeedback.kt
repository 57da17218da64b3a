/*
 * Carries one NPS answer: poll number, premise, rating, a list of points and a resident flag.
 */
package com.beldevia.data.model.domain.feedback.nps

data class NpsFeedback(
    val npsPoll: Int,
    val premise: String,
    val rating: Int,
    val points: List<Int>,
    val isResident: Boolean
)
