package app.prilara

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bills.payment.BillPaymentViewModel
import app.button.ButtonSize
import app.button.LinkButton
import app.button.textButtonWithBadge
import app.network3.FormatUtils
import app.topup.ModifiedInputField
import app.topup.shimmer.SelectPayment
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.strana_android.R
import stack.BottomStack
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.toolBarWithTitles

/**
 * A bill's payment screen: the invoice's name and total, the sum to pay (a part of the total may be
 * typed), the payment method, and the pay button; [PrilaRa] stands while the invoice loads.
 */
@Composable
fun paymentUi(viewModel: BillPaymentViewModel, premiseName: String) {
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    // Back from the browser's payment form: the pay button is offered again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.clearSum() }
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            toolBarWithTitles(
                title = state.invoice?.accrualName ?: stringResource(R.string.bill_payment_title),
                subtitle = premiseName,
                onBackClick = viewModel::navigateBack,
            )
        },
        bottomBar = {
            BottomStack {
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.topup_pay_button),
                    padding = PaddingValues(20.dp),
                    size = ButtonSize.LARGE,
                    isLoading = state.pendingLoading,
                    enabled = state.isPayable(),
                    onClick = { state.buildSumState()?.let { viewModel.payAmount(it.sum, context) } },
                )
            }
        },
    ) { padding ->
        val invoice = state.invoice
        if (state.isLoading || invoice == null) {
            PrilaRa(padding)
            return@Scaffold
        }
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            HeightSpacer(height = 20.dp)
            Text(text = invoice.formattedDate, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
            Text(text = with(FormatUtils) { invoice.total.formatRublesDecimal() }, style = AppTheme.typography.h2, color = AppTheme.colors.textPrimary)
            invoice.paymentHint?.let { Text(text = it, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary) }
            LinkButton(text = stringResource(R.string.bill_payment_all_invoices), doOnClick = viewModel::openInvoiceList)
            SelectPayment(selectedPayType = state.selectedPayment, onPaymentSelected = viewModel::openPaymentSelection)
            if (state.selectedPayment?.type == PaymentType.LOYALTY) {
                LinkButton(text = stringResource(R.string.bill_payment_loyalty_options), doOnClick = viewModel::openLoyaltyOptions)
            } else {
                HeightSpacer(height = 20.dp)
                ModifiedInputField(
                    value = state.buildSumState()?.sumString.orEmpty(),
                    hint = invoice.total.toPlainString(),
                    labelText = stringResource(R.string.bill_payment_sum),
                    onInputChange = viewModel::setSumInput,
                )
            }
        }
    }
}
