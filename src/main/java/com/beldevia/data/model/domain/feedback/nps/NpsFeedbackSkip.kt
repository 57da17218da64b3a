/*
 * Marks an NPS poll as skipped by its poll number and premise, with no rating.
 */
package com.beldevia.data.model.domain.feedback.nps

data class NpsFeedbackSkip(
    val npsPoll: Int,
    val premise: String
)
