package com.beldevia.data.model.domain.news

import java.util.Date

/**
 * @property users кол-во прошедших
 * @property iSendToEmail если пользователь оповещался, может прийти null
 **/
data class Quiz(
    val id: Int,
    val title: String,
    val description: String,
    val date: Date,
    val finishDate: Date,
    val questions: List<QuizQuestion>,
    val answered: Boolean,
    val results: List<QuizQuestionResult>,
    val users: Int,
    val gallery: List<String>?,
    val category: NewsCategory?,
    val iSendToEmail: Boolean?
)
