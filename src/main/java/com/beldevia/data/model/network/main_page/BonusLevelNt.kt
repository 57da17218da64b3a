/*
 * Loyalty tier values; UNKNOWN lacks a @Json name, so it matches the literal UNKNOWN.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BonusLevelNt {
    @Json(name = "silver")
    SILVER,
    @Json(name = "gold")
    GOLD,
    @Json(name = "platinum")
    PLATINUM,
    UNKNOWN,
}
