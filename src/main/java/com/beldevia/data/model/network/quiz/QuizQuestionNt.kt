/*
 * Describes one quiz question and its answers; dependsOnAnswers and dependsOnQuestions hold
 * integer lists and may be null, and the Json annotations map the snake_case keys.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizQuestionNt(
    val id: Int,
    val text: String,
    val type: QuizQuestionTypeNt,
    val quiz: Int,
    val answers: List<QuizAnswerNt>,
    val code: String?,
    @Json(name = "depends_on_answers")
    val dependsOnAnswers: List<Int>?,
    @Json(name = "depends_on_questions")
    val dependsOnQuestions: List<Int>?,
    @Json(name = "is_required")
    val isRequired: Boolean,
    val page: Int,
    @Json(name = "points_qty")
    val pointsQty: Int?,
)
