/*
 * Loyalty and debt summary for the main page. totalDebt, isAvailable and isAcceptOffer are
 * non-null and must be present in the JSON; the other five fields may be missing or null.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusLoyaltyInfoNt(
    @Json(name = "points_amount")
    val points: Double?,
    @Json(name = "level")
    val level: BonusLevelNt?,
    @Json(name = "deals_to_upgrade_status")
    val dealsToUpgrade: Int?,
    @Json(name = "total_deals_amount")
    val totalDeals: Int?,
    @Json(name = "total_debt")
    val totalDebt: Double,
    @Json(name = "loyalty_availability")
    val isAvailable: Boolean,
    @Json(name = "is_accept_offer")
    val isAcceptOffer: Boolean,
    @Json(name = "is_empty_debt")
    val isEmptyDebt: Boolean?,
)
