/*
 * Holds one page of quiz data: the total page count and that page's quiz details.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizPageNt(
    @Json(name = "pages_count")
    val pagesCount: Int,
    @Json(name = "data")
    val quiz: QuizDetailsNt
)
