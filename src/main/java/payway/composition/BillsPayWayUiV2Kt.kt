/*
 * Shows the payment-way selection screen for a bill. It gets a view model from Koin, built from
 * the screen's arguments, and collects its UI state. From that state it shows a loading shimmer,
 * the list of payment types, or only a log entry when neither applies. The list, the loyalty
 * banner and the apply button call back into the view model's methods, and choosing a type sets
 * selectedType, which is what enables the apply button.
 */
package payway.composition

import app.bills.payway.PayWayViewModel
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import java.math.BigDecimal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import stack.BottomStack
import logging.Logger
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import app.bills.payway.state.BillsPayWayUiState
import app.bills.payway.state.shouldShowFillNote
import ui.theme2.AppTheme
import theme.isPremium

/**
 * The default view model is resolved by Koin with the five arguments passed in order through
 * createParams, so changing the argument order here requires the matching change where those
 * parameters are consumed.
 */
@Composable
fun BillsPayWayUiV2(
    enabled: Boolean,
    paymentType: PaymentTypeUi?,
    amount: BigDecimal,
    payId: PremiseOrInvoiceId,
    tag: String,
    viewModel: PayWayViewModel = getViewModel { createParams(enabled, paymentType, amount, payId, tag) },
) {
    // Delegating with by means each new emitted state triggers recomposition of the branches
    // below.
    val state by viewModel.getUiState().collectAsState()

    // Loading is checked first, so a loading state that already has payment types still shows the
    // shimmer; a finished state with an empty list renders nothing and only logs the state.
    when {
        state.isLoading -> Shimmer(viewModel::onBack)
        state.paymentTypes.isNotEmpty() ->
            Content(
                state = state,
                onBack = viewModel::onBack,
                onConfirm = viewModel::onConfirm,
                onSelect = viewModel::selectPayment,
                onLoyalty = viewModel::onBonusResultClosed,
            )

        else -> Logger.log("Incorrect state of bills PayWay UI! State = $state")
    }
}

// Koin parameters passed to the view model
private fun createParams(
    enabled: Boolean,
    paymentType: PaymentTypeUi?,
    amount: BigDecimal,
    payId: PremiseOrInvoiceId,
    tag: String,
) = parametersOf(enabled, paymentType, amount, payId, tag)

@Composable
private fun Content(
    state: BillsPayWayUiState,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onSelect: (PaymentTypeUi) -> Unit,
    onLoyalty: () -> Unit,
) {
    // The scaffold's system-bar padding is applied before the scroll, and the 20dp horizontal
    // padding after it, so that inner padding scrolls together with the rows.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { PayWayToolbar(onBack) },
        content = { paddingValues ->
            Column(
                modifier =
                    Modifier
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Dividers go only between items, so three payment types give two dividers and a
                // single type gives none.
                state.paymentTypes.forEachIndexed { index, item ->
                    PayWayCellV2(item = item, onClick = onSelect)
                    if (index != state.paymentTypes.lastIndex) {
                        Divider(
                            color = AppTheme.colors.divider,
                        )
                    }
                }
                // Whether the fill note appears depends on both the available types and the amount
                // being paid.
                if (shouldShowFillNote(state.paymentTypes, state.payAmount)) {
                    FillNote()
                }
                // The promo banner needs both an existing bonus and a non-premium theme; either
                // one alone hides it.
                if (state.isBonusExist && !isPremium()) {
                    LoyaltyPromoBanner(onLoyalty)
                }
            }
        },
        bottomBar = {
            BottomStack {
                // The button stays disabled until a payment type is selected, and onConfirm is
                // passed positionally as the click action.
                ApplyButton(isEnabled = state.selectedType != null, onConfirm)
            }
        },
    )
}
