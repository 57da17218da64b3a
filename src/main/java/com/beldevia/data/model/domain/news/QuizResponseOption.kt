package com.beldevia.data.model.domain.news

data class QuizResponseOption(val id: Int, val text: String, val question: Int, val image: String?)
