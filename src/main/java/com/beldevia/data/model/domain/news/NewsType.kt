/*
 * Enumerates the four kinds of news item, and their declaration order fixes each ordinal.
 */
package com.beldevia.data.model.domain.news

enum class NewsType {
    NEWS, QUIZ, ZALRATIA, OTHER
}
