/*
 * Domain loyalty bonus data: points and level may be null when absent, while deal counts are plain
 * integers.
 */
package app.premium2

import com.beldevia.data.model.domain.main_page.BonusLevel

import java.math.BigDecimal

data class BonusesInfo(
    val points: BigDecimal?,
    val level: BonusLevel?,
    val dealsToUpgrade: Int,
    val dealsCount: Int,
    val isAvailable: Boolean,
    val isAcceptOffer: Boolean
)
