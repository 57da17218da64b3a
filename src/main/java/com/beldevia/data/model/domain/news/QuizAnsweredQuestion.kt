/*
 * Holds one question's answer: selected option ids, optional text and scale answers.
 */
package com.beldevia.data.model.domain.news

data class QuizAnsweredQuestion(
    val id: Int,
    val answers: List<Int>,
    val textAnswer: String?,
    val scaleAnswers: List<ScaleAnswer>?
)
