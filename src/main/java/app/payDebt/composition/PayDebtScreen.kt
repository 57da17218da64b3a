/*
 * Builds the pay-debt screen from the view model's state flow. It uses a Scaffold whose toolbar
 * sends back presses to the view model, and whose body switches between a shimmer, the debt list
 * and a balance placeholder. User actions are passed down as references to view model methods, so
 * the UI keeps no state of its own.
 */
package app.payDebt.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.loyalty.bills.BillsScreenState
import feature.loyalty.paydebt.PayDebtViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

/**
 * By default the view model is resolved through Koin with the tag as its parameter.
 */
@Composable
fun PayDebtUi(
    tag: String,
    payDebtViewModel: PayDebtViewModel = getViewModel(
        parameters = { parametersOf(tag) },
    ),
) {
    val state: BillsScreenState = payDebtViewModel.state.collectAsState<BillsScreenState>().value

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            Toolbar(
                date = Date(),
                onBackClick = payDebtViewModel::onBackPressed,
            )
        },
        content = { innerPadding: PaddingValues ->
            // Loading, list of premises with debt, or placeholder with the balance
            when {
                // Loading is checked first, so a state that is loading and already has items still
                // shows the shimmer.
                state.isLoading -> Shimmer(innerPadding)
                state.items.isNotEmpty() -> DebtScreen(
                    padding = innerPadding,
                    state = state,
                    onPayAllClick = payDebtViewModel::onPayAllClick,
                    onPayClick = payDebtViewModel::openPayDebtScreen,
                )
                else -> placeholder(
                    padding = innerPadding, // Передаем PaddingValues
                    balance = state.balance,
                    onHistoryClick = payDebtViewModel::openOperationHistory
                )
            }
        },
    )
}
