/*
 * Lists the tag kinds a BonusTagNt code can take, each bound to a lowercase JSON string.
 */
package com.beldevia.feature.screens.calbevel.data.network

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

    @Json(name = "promotion")
    PROMOTION,

    @Json(name = "gift")
    GIFT,

    @Json(name = "sale")
    SALE,

    /**
     * The wire name due_date differs from the constant name DATE.
     */
    @Json(name = "due_date")
    DATE
}
