/*
 * Describes one quiz question with its type, options and page number.
 */
package com.beldevia.data.model.domain.news

/**
 * Dependencies on answers and questions are nullable id lists; available defaults to true.
 */
data class QuizQuestion(
    val id: Int,
    val text: String,
    val type: QuizQuestionType,
    val options: List<QuizResponseOption>,
    val code: String?,
    val dependsOnAnswers: List<Int>?,
    val dependsOnQuestions: List<Int>?,
    val isRequired: Boolean,
    val page: Int,
    val pointsQty: Int?,
    val available: Boolean = true
)
