package com.beldevia.data.model.network.quiz

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property count - value_count
 * @property pointsQty - points_qty
 */
@JsonClass(generateAdapter = true)
data class QuizAnswerStatisticNt(
    val id: Int,
    val text: String?,
    @Json(name = "value_count") val count: Int?,
    val image: ImageNt?,
    val value: Float?,
    @Json(name = "points_qty") val pointsQty: Int?
)
