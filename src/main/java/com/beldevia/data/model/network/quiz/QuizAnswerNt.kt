/*
 * Carries one answer option of a quiz question: its id, its text, the id of its question and an
 * optional image.
 */
package com.beldevia.data.model.network.quiz

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizAnswerNt(
    val id: Int,
    val text: String,
    val question: Int,
    val image: ImageNt?
)
