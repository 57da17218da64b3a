package com.beldevia.data.model.network.quiz

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param isActive - is_active
 * @param startDate - start_date
 * @param finishDate - end_date
 */
@JsonClass(generateAdapter = true)
data class QuizAnswersStatisticNt(
    val id: Int,
    val title: String,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "start_date") val startDate: Long,
    @Json(name = "end_date") val finishDate: Long,
    val description: String?,
    val status: QuizStatusNt,
    val image: ImageNt?,
    val questions: List<QuizQuestionStatisticNt>,
    val gallery: List<ImageNt>?,
)
