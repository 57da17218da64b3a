/*
 * Holds the balance tab's loading flag, with tooltip and balance data left null unless set.
 */
package app.balance.mapping

import app.balance.BalanceData
import app.uikit.ComposeTextContainer

data class BalanceTabState(
    val isLoading: Boolean,
    val tooltipMessage: ComposeTextContainer? = null,
    val balanceData: BalanceData? = null,
)
