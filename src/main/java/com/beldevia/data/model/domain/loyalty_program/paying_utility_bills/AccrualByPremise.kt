/*
 * Immutable record of one premise's charges for a service type, with amounts as floats and a date.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

import java.util.Date

data class AccrualByPremise(
    val serviceType: LoyaltyServiceType,
    val totalAccrued: Float,
    val recalculation: Float,
    val debt: Float,
    val penalty: Float,
    val totalDebt: Float,
    val date: Date,
)
