/*
 * Bundles a list of answered questions together under a single id.
 */
package com.beldevia.data.model.domain.news

data class QuizAnswers(
    val id: Int,
    val answers: List<QuizAnsweredQuestion>
)
