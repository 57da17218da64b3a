/*
 * Holds a loading flag and the loyalty info, which defaults to null.
 */
package feature.loyalty

import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo

data class OverviewSectionState(
    val isLoading: Boolean,
    val data: BonusLoyaltyInfo? = null,
)
