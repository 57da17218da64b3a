/*
 * Holds a detailed quiz payload that Moshi maps through an adapter requested by @JsonClass. The
 * @Json annotations map snake_case keys, so "is_ready" fills isPassed and "end_date" fills
 * endDate. Properties with nullable types may be absent or null.
 */
package com.beldevia.data.model.network.quiz

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizDetailsNt(
    val id: Int,
    val title: String,
    val description: String?,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "start_date") val startDate: Long,
    @Json(name = "end_date") val endDate: Long,
    val status: QuizStatusNt,
    val image: ImageNt?,
    val questions: List<QuizQuestionNt>,
    @Json(name = "is_ready") val isPassed: Boolean,
    val gallery: List<ImageNt>?,
    val category: NewsCategoryNt?,
    @Json(name = "is_send_to_email") val iSendToEmail: Boolean?
)
