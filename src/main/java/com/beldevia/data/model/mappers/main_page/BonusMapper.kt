/*
 * Maps the main-page loyalty info response to its domain model. Numeric values become BigDecimal
 * through their string form, and the deal count shown depends on the level.
 */
package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.main_page.BonusLevel
import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo
import com.beldevia.data.model.network.main_page.BonusLevelNt
import com.beldevia.data.model.network.main_page.BonusLoyaltyInfoNt

import java.math.BigDecimal

fun BonusLoyaltyInfoNt.toDomain(): BonusLoyaltyInfo = BonusLoyaltyInfo(
    points = points?.let { BigDecimal(it.toString()) },
    level = level?.toDomain(),
    dealsCount = toDealsCount(),
    isAvailable = isAvailable,
    totalDebt = BigDecimal(totalDebt.toString()).ifEmptyThenNull(),
    isEmptyDebt = isEmptyDebt,
    isAcceptOffer = isAcceptOffer,
)

fun BonusLevelNt.toDomain(): BonusLevel {
    return when (this) {
        BonusLevelNt.SILVER -> BonusLevel.SILVER
        BonusLevelNt.GOLD -> BonusLevel.GOLD
        BonusLevelNt.PLATINUM -> BonusLevel.PLATINUM
        BonusLevelNt.UNKNOWN -> BonusLevel.UNKNOWN
    }
}

/**
 * Keeps only a positive value, so a debt of 0 becomes null while 12.5 is kept.
 */
private fun BigDecimal.ifEmptyThenNull(): BigDecimal? {
    return takeIf { it > BigDecimal.ZERO }
}

/**
 * PLATINUM uses the total deal count, and any other or null level uses the deals needed to
 * upgrade. A missing count in either case gives 0.
 */
fun BonusLoyaltyInfoNt.toDealsCount(): Int {
    return ((if (level == BonusLevelNt.PLATINUM) totalDeals else dealsToUpgrade) ?: 0)
}
