/*
 * Converts network loyalty models to domain ones: the level maps value by value, points become a
 * BigDecimal through their string form, a null level or null points stay null, and missing deal
 * counts default to 0.
 */
package app.premium2

import com.beldevia.data.model.domain.main_page.BonusLevel
import com.beldevia.data.model.network.main_page.BonusLevelNt
import com.beldevia.data.model.network.main_page.BonusLoyaltyInfoNt

fun BonusLevelNt.toBonusLevel(): BonusLevel {
    return when (this) {
        BonusLevelNt.SILVER -> BonusLevel.SILVER
        BonusLevelNt.GOLD -> BonusLevel.GOLD
        BonusLevelNt.PLATINUM -> BonusLevel.PLATINUM
        BonusLevelNt.UNKNOWN -> BonusLevel.UNKNOWN
    }
}

fun BonusLoyaltyInfoNt.toBonusesInfo(): BonusesInfo {
    return BonusesInfo(
        points = points?.toString()?.toBigDecimal(),
        level = level?.toBonusLevel(),
        dealsToUpgrade = dealsToUpgrade ?: 0,
        dealsCount = totalDeals ?: 0,
        isAvailable = isAvailable,
        isAcceptOffer = isAcceptOffer
    )
}
