package com.beldevia.data.model.domain.news

data class QuizQuestionResult(
    val id: Int,
    val text: String,
    val questionType: QuizQuestionType,
    val options: List<QuizOptionResult>
)
