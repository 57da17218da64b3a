/*
 * One entry of a bill history page, decoded by a generated Moshi adapter; only icon is nullable,
 * so a missing or null value in any other field makes decoding fail.
 */
package com.beldevia.feature.screens.bills_v2.history.data.network

import com.beldevia.data.model.converters.DecimalValue
import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class SelneRelItemNt(
    @Json(name = "date")
    @LongDate
    val date: Date,
    @Json(name = "icon")
    val icon: ImageNt?,
    @Json(name = "name")
    val name: String,
    @Json(name = "premise_name")
    val premiseName: String,
    @Json(name = "amount")
    @DecimalValue
    val amount: BigDecimal,
    @Json(name = "status")
    val status: BillStatusNt,
    @Json(name = "is_loyalty_payment")
    val isLoyaltyPayment: Boolean,
)
