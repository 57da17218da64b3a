/*
 * Tag codes with their JSON spellings. generateAdapter is false, so Moshi's built-in enum adapter
 * uses these Json names, mapping due_date to DATE.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TagTypeNt {
    @Json(name = "new")
    NEW,

    @Json(name = "recommend")
    RECOMMEND,

    @Json(name = "discount")
    DISCOUNT,

    @Json(name = "gift")
    GIFT,

    @Json(name = "promotion")
    PROMOTION,

    @Json(name = "sale")
    SALE,

    @Json(name = "due_date")
    DATE
}
