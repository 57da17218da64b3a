/*
 * Sorts a numeric rating into NEGATIVE, NEUTRAL or POSITIVE, either as a 1–5 rating or a 0–10 NPS
 * score; values outside the range give NEUTRAL.
 */
package com.beldevia.data.model.mappers

enum class RatingType {

    NEGATIVE,

    NEUTRAL,

    POSITIVE;

    companion object {

        fun findByRating(rating: Int) = when (rating) {
            in 1..3 -> NEGATIVE
            4 -> NEUTRAL
            5 -> POSITIVE
            else -> NEUTRAL
        }

        fun findByNPSRating(rating: Int) = when (rating) {
            in 0..6 -> NEGATIVE
            in 7..8 -> NEUTRAL
            in 9..10 -> POSITIVE
            else -> NEUTRAL
        }
    }
}
