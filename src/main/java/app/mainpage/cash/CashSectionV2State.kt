/*
 * Holds the cash section's state, starting in loading with no data.
 */
package app.mainpage.cash

import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo

data class CashSectionV2State(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isIntercomV2: Boolean,
    val isDebtStubEnabled: Boolean,
    val isBonusStubEnabled: Boolean,
    val data: BonusLoyaltyInfo? = null,
) {
    /**
     * False whenever data is null or the stub is off.
     */
    fun isDebtEmpty() = isDebtStubEnabled && data?.isEmptyDebt == true
}
