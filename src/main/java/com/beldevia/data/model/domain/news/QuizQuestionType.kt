package com.beldevia.data.model.domain.news

enum class QuizQuestionType {
    SINGLE_SELECTION,
    MULTI_SELECTION,
    TEXT,
    SCALE
}
