/*
 * Holds an id, optional text and a nullable float stored under JSON key "value".
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizUserAnswerNt(
    val id: Int,
    val text: String?,
    @Json(name = "value")
    val scaleValue: Float?,
)
