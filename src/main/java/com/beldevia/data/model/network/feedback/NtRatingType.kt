/*
 * Maps a numeric score to a sentiment bucket, with one scale for 1–5 ratings and another for 0–10
 * NPS scores.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.Json

enum class NtRatingType(val value: String) {
  @Json(name = "negative")
  NEGATIVE("negative"),

  @Json(name = "neutral")
  NEUTRAL("neutral"),

  @Json(name = "positive")
  POSITIVE("positive");

  companion object {
    /**
     * Scores outside 1..5, such as 0 or 6, fall back to NEUTRAL rather than throwing.
     */
    fun findByRating(rating: Int): NtRatingType {
      return when (rating) {
        in 1..3 -> NEGATIVE
        4 -> NEUTRAL
        5 -> POSITIVE
        else -> NEUTRAL
      }
    }

    fun findByNPSRating(rating: Int): NtRatingType {
      return when (rating) {
        in 0..6 -> NEGATIVE
        in 7..8 -> NEUTRAL
        in 9..10 -> POSITIVE
        else -> NEUTRAL
      }
    }
  }
}
