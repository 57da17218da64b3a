/*
 * Maps a scale answer's JSON answer_id and number to properties, both required.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScaleAnswerNt(
    @Json(name = "answer_id") val id: Int,
    val number: Int,
)
