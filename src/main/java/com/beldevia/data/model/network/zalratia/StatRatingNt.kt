/*
 * Rating block data: a title plus a list of StatValueNt, read from mean_rating_block_title and
 * ratings.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatRatingNt(
    @Json(name = "mean_rating_block_title")
    val meanRatingTitle: String,

    @Json(name = "ratings")
    val ratings: List<StatValueNt>
)
