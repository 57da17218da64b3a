/*
 * Holds a question's id, text, count, optional image, answer statistics and optional user answers;
 * "user_answer" maps to userAnswer.
 */
package com.beldevia.data.model.network.quiz

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizQuestionStatisticNt(
    val id: Int,
    val text: String,
    val count: Int,
    val image: ImageNt?,
    val answers: List<QuizAnswerStatisticNt>,
    @Json(name = "user_answer")
    val userAnswer: List<QuizUserAnswerNt>?,
)
