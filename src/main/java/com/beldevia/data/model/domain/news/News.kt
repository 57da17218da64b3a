/*
 * Describes one entry in a news list, with its NewsType, date and optional category label.
 */
package com.beldevia.data.model.domain.news

import java.util.Date

/**
 * Only isViewed is a var, and because it takes part in the generated equals and hashCode, changing
 * it in place changes both.
 */
data class News(
    val id: Int,
    val name: String,
    val description: String,
    val image: String?,
    val type: NewsType,
    val date: Date,
    var isViewed: Boolean,
    val categoryLabel: String?,
)
