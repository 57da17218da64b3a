/*
 * Renders an invoice checkout screen from a view model's state: a shimmer placeholder while
 * loading, then a scaffold with a toolbar and a lazy list once invoice data is present. User
 * actions are passed down as view-model method references, so the list sections call back into the
 * view model without holding it. The invoice's operation type decides whether the accrual table
 * sections appear between the pay card and the requisites.
 */
package invoices.checkout.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.invoice.checkout.InvoiceCheckoutViewModel
import app.util.formatMonthYear
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceId
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import components.Toolbar
import java.util.Date

/**
 * The default view model is resolved through Koin with the five screen arguments as parameters, so
 * callers normally pass only those arguments.
 */
@Composable
fun InvoiceCheckoutUi(
    tag: String,
    operationType: OperationType,
    premiseId: String,
    premiseName: String,
    position: Int,
    viewModel: InvoiceCheckoutViewModel = koinViewModel<InvoiceCheckoutViewModel>(
        parameters = { parametersOf(tag, operationType, premiseId, premiseName, position) }
    )
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // If the state is neither loading nor has data, no branch matches and the screen draws
    // nothing.
    when {
        uiState.isLoading -> Shimmer()
        uiState.data != null -> {
            // Smart cast does not carry over to the property read, so the null check above is
            // repeated as a non-null assertion.
            val invoiceState = uiState.data!!
            val onBackClick = viewModel::goBack
            val openPayScreen = viewModel::submitPayment
            val onShowRensator = viewModel::selectDocument
            val onCancelRequest = viewModel::submitAppeal

            Content(
                id = invoiceState,
                onBackClick = onBackClick,
                openPayScreen = openPayScreen,
                showRensator = onShowRensator,
                onCancelRequest = onCancelRequest
            )
        }
    }
}

@Composable
private fun InvoiceToolbar(
    title: String,
    subtitle: String,
    onBackClick: () -> Unit
) {
    Toolbar(
        title = title,
        subtitle = subtitle,
        onBackClick = onBackClick
    )
}

@Composable
private fun Content(
    id: InvoiceId,
    onBackClick: () -> Unit,
    openPayScreen: (String, Double) -> Unit,
    showRensator: (Document?, Date) -> Unit,
    onCancelRequest: (String) -> Unit
) {
    // System bar insets reach the content as padding, and applying it to the list keeps items out
    // from under the bars.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            InvoiceToolbar(
                title = id.accrualName,
                subtitle = id.date.formatMonthYear(),
                onBackClick = onBackClick
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(20.dp)
        ) {
            payCard(id, onCancelRequest)

            // ACCRUAL and BUILDING_RENOVATION get the table header and accrual rows framed by
            // spacers; INVOICE skips them and only logs.
            when (id.operationType) {
                OperationType.ACCRUAL,
                OperationType.BUILDING_RENOVATION -> {
                    spacerItem(40.dp)
                    item(content = InvoiceCheckoutUiSingletons.contentLambda)
                    spacerItem(16.dp)
                    accrualElements(id)
                    spacerItem(20.dp)
                }

                OperationType.INVOICE -> {
                    Logger.log("Do not show table items on invoice")
                }
            }

            // The hint item is added only when the invoice carries a payment hint.
            id.paymentHint?.let { payHintText ->
                item { HintTag(payHintText) }
            }

            requisitesItem(id)
            // The pay button's visibility follows isPaymentAvailable, and the footer receives both
            // the payment and the document callbacks.
            footerItems(
                data = id,
                showPayButton = id.isPaymentAvailable,
                onPayClick = openPayScreen,
                onShowRensatorClick = showRensator
            )
        }
    }
}
