/*
 * Appends checkout rows for one InvoiceId to a lazy list. The rows are accrual lines, a footer
 * with pay and rensator buttons, a pay card, requisites and spacers. Each extension adds its items
 * where it is called, so the on-screen order follows the caller's call order. Click handlers are
 * passed straight through to the caller.
 */
package invoices.checkout.composition

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.LinkButton
import button.textButtonWithBadge
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceId
import invoices.R
import uikit.composition.HeightSpacer

fun LazyListScope.accrualElements(
    data: InvoiceId,
) {
    // Rows are keyed by element id, which must be unique because lazy lists reject duplicate keys.
    // Each accrual row is followed by a 16 dp spacer.
    items(
        items = data.elements,
        key = { element -> element.id },
    ) {
        AccrualItem(it.name, it.amount, it.tariff)
        HeightSpacer(16.dp)
    }
    // When the list is non-empty, an extra 16 dp gap is added, giving 32 dp below the last row. An
    // empty list adds nothing.
    if (data.elements.isNotEmpty()) {
        item {
            HeightSpacer(16.dp)
        }
    }
}

fun LazyListScope.footerItems(
    data: InvoiceId,
    showPayButton: Boolean,
    onPayClick: (id: String, amount: Double) -> Unit,
    onShowRensatorClick: (document: Document?, date: java.util.Date) -> Unit,
) {

    item {

        // When showPayButton is set, a badged pay button is shown. Otherwise only
        // BUILDING_RENOVATION gets an unbadged one, and every other type gets none.
        if (showPayButton) {
            PayButton(
                modifier = Modifier.fillParentMaxWidth(),
                withBadge = true
            ) {
                // The invoice total is converted to Double for the callback.
                onPayClick(data.id, data.total.toDouble())
            }
        } else if (data.operationType == OperationType.BUILDING_RENOVATION) {
            PayButton(modifier = Modifier.fillParentMaxWidth(), withBadge = false) {
                onPayClick(data.id, data.total.toDouble())
            }
        }

        // Every operation type except INVOICE gets the rensator link, with or without a pay
        // button above it.
        if (data.operationType != OperationType.INVOICE) {
            HeightSpacer(16.dp)
            LinkButton(
                modifier = Modifier.fillParentMaxWidth(),
                text = stringResource(R.string.show_rensator),
                size = ButtonSize.LARGE
            ) {
                // The rensator document may be null, as the callback's Document? parameter allows.
                onShowRensatorClick(data.rensator, data.date)
            }
        }
    }

}

fun LazyListScope.payCard(
    data: InvoiceId,
    onCancelClick: (appealId: String) -> Unit,
) = item {
    PayCard(data = data, onCancelClick = onCancelClick)
}

fun LazyListScope.requisitesItem(
    data: InvoiceId
) = item {
    ElteLio(data = data)
}

/**
 * Adds one item holding only a vertical gap of the given height.
 */
fun LazyListScope.spacerItem(height: Dp) = item {
    HeightSpacer(height)
}

@Composable
private fun PayButton(
    modifier: Modifier,
    withBadge: Boolean,
    onClick: () -> Unit,
) {
    textButtonWithBadge(
        modifier = modifier,
        text = stringResource(R.string.pay),
        size = ButtonSize.LARGE,
        // The kit's button badges with a count only; the pay button has none to show, so withBadge
        // draws nothing here.
        onClick = onClick,
    )
}
