/*
 * Request body pairing a quiz id with its answered questions.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizAnswersRequest(
    val quiz: Int,
    val questions: List<AnsweredQuestionNt>
)
