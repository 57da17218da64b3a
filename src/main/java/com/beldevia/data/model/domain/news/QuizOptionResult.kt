/*
 * Holds one option's result; percent, image and points may be null.
 */
package com.beldevia.data.model.domain.news

data class QuizOptionResult(
    val id: Int,
    val text: String,
    val percent: Float?,
    val image: String?,
    val pointsQty: Int?,
    val selectedByUser: Boolean
)
