/*
 * Builds the debt screen as one vertically scrolling column from a BillsScreenState. The top box
 * shows the balance and, when allowed, a pay-all button. Below it, a padded column lists the
 * payable groups. State flows only downward. Clicks go back out through the two callbacks, and a
 * per-item click carries the tapped LoyaltyPremise.
 */
package app.payDebt.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loyalty.bills.BillsScreenState
import cell.TopFlowBox
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import ui.theme2.AppTheme

@Composable
fun DebtScreen(
    padding: PaddingValues,
    state: BillsScreenState,
    onPayAllClick: () -> Unit,
    onPayClick: (LoyaltyPremise) -> Unit
) {
    // The scroll state comes from rememberScrollState, so the position survives recomposition. The
    // balance box and the group list scroll together as one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .verticalScroll(
                state = rememberScrollState(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopFlowBox {
            // The state's canPayAll flag alone decides whether the pay-all button appears, and a
            // tap on it calls onPayAllClick.
            BalanceContent(
                count = state.balance,
                showPayButton = state.canPayAll,
                onPayClick = onPayAllClick
            )
        }

        // Only this inner column applies the caller's padding, so TopFlowBox and the background
        // are not inset by it.
        Column(
            modifier = Modifier
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each group click is passed through unchanged to onPayClick.
            PayDebtGroups(
                groups = state.items,
                onPayDebtClick = onPayClick
            )
        }
    }
}
