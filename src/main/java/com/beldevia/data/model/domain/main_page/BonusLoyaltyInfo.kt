/*
 * Groups loyalty data: nullable BigDecimal points and debt, a nullable BonusLevel, a deal count,
 * and availability, offer and empty-debt flags, the last nullable.
 */
package com.beldevia.data.model.domain.main_page

import java.math.BigDecimal

data class BonusLoyaltyInfo(
    val points: BigDecimal?,
    val level: BonusLevel?,
    val dealsCount: Int,
    val totalDebt: BigDecimal?,
    val isAvailable: Boolean,
    val isAcceptOffer: Boolean,
    val isEmptyDebt: Boolean?
)
