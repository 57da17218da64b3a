/*
 * Holds one accrual entry read from JSON: a service type, Float money amounts and the period date.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Some property names differ from their keys, e.g. totalDebt is read from "total" and date from
 * "period_date".
 */
@JsonClass(generateAdapter = true)
data class AccrualByPremiseNt(
    @Json(name = "service_type")
    val serviceType: LoyaltyServiceTypeNt,
    @Json(name = "total_accrued")
    val totalAccrued: Float,
    @Json(name = "recalculation")
    val recalculation: Float,
    @Json(name = "debt")
    val debt: Float,
    @Json(name = "penalty")
    val penalty: Float,
    @Json(name = "total")
    val totalDebt: Float,
    @LongDate
    @Json(name = "period_date")
    val date: Date,
)
