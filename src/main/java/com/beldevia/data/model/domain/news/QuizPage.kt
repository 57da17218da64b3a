/*
 * Pairs a quiz with an integer page count in one value.
 */
package com.beldevia.data.model.domain.news

data class QuizPage(val pagesCount: Int, val quiz: Quiz)
