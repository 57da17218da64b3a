/*
 * Holds one CSI questionnaire: its id, rating type, items, and optional title and text.
 */
package com.beldevia.data.model.domain.feedback

import com.beldevia.data.model.mappers.RatingType

data class QuestionnaireCSI(
    val id: String,
    val ratingType: RatingType,
    val points: List<ItemCSI>,
    val title: String?,
    val text: String?
)
