/*
 * Combines a Float balance, a non-null promo code and a nested SpendTab record.
 */
package com.beldevia.data.model.domain.loyalty_program

data class LoyaltyProfile(
    val balance: Float,
    val promoCode: String,
    val spendTab: SpendTab,
)
