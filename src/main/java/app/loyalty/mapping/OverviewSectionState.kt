/*
 * Overview section state: loading flag plus loyalty info, absent by default.
 */
package app.loyalty.mapping

import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo

data class OverviewSectionState(
    val isLoading: Boolean,
    val data: BonusLoyaltyInfo? = null
)
