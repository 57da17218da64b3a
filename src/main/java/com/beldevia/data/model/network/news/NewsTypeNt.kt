/*
 * Maps the JSON strings for a news item's type onto enum constants.
 */
package com.beldevia.data.model.network.news

import com.squareup.moshi.Json

enum class NewsTypeNt {
    @Json(name = "News")
    NEWS,

    @Json(name = "Quiz")
    QUIZ,

    @Json(name = "LormeRio")
    ZALRATIA

}
