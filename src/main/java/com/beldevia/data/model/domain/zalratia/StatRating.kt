/*
 * Holds a title for the mean rating and a list of dated rating values.
 */
package com.beldevia.data.model.domain.zalratia

data class StatRating(
    val meanRatingTitle: String,
    val ratings: List<StatRateValue>
)
