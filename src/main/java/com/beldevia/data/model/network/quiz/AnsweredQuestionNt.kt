/*
 * Holds one question's submitted answer; the question id is required, while chosen answer ids,
 * free text and scale answers may each be absent.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnsweredQuestionNt(
    val question: Int,
    val answers: List<Int>?,
    @Json(name = "user_answer")
    val userAnswer: String?,
    @Json(name = "scale_answer")
    val scaleAnswers: List<ScaleAnswerNt>?
)
