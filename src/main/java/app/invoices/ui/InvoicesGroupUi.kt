/*
 * Builds the lazy-list items for a screen of grouped invoices. Each group adds a header item, then
 * one item per invoice, in list order. The header shows the group name and total. When the group
 * has a due date, the header also shows a date reminder, and each of its invoice rows gets a pay
 * button. A row click reports the invoice id and operation type, while the pay button passes the
 * whole invoice. A single isLoading flag puts a shimmer on headers and rows alike.
 */
package app.invoices.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem
import ui.theme2.AppTheme
import ui.theme2.appShapes
import uikit.composition.customShimmer
import app.button.TextButton
import app.ids.drawables.ResourceIdsD
import app.ids.drawables.StringIds
import app.invoice.InvoicesGroup
import app.network3.FormatUtils
import app.network3.shrinkDebt
import invoice.grouping.toCategoryCode
import java.util.Date

/**
 * Items are appended group by group, so a group with three invoices adds four items: header first,
 * then the invoices. A group with no invoices still adds its header.
 */
internal fun LazyListScope.addInvoiceGroups(
    groups: List<InvoicesGroup>,
    isLoading: Boolean,
    onPayClicked: (InvoiceListItem) -> Unit,
    onInvoiceClicked: (Int, OperationType) -> Unit,
) {
    groups.forEach { invoicesGroup ->
        addGroupHeader(
            title = invoicesGroup.name,
            amount = invoicesGroup.totalAmount,
            payDate = invoicesGroup.dueDate,
            isLoading = isLoading,
        )
        // Invoices of a group with a due date get a pay button.
        addInvoiceItems(
            invoices = invoicesGroup.invoices,
            showPayDate = invoicesGroup.dueDate != null,
            isLoading = isLoading,
            onPayClicked = onPayClicked,
            onInvoiceClicked = onInvoiceClicked,
        )
    }
}

/**
 * Passes each invoice the same group-level flags, so every row in a group has the same layout; an
 * empty list adds no items.
 */
private fun LazyListScope.addInvoiceItems(
    invoices: List<InvoiceListItem>,
    showPayDate: Boolean,
    isLoading: Boolean,
    onPayClicked: (InvoiceListItem) -> Unit,
    onInvoiceClicked: (Int, OperationType) -> Unit,
) {
    invoices.forEach { invoice ->
        addInvoiceItem(
            item = invoice,
            showPayDate = showPayDate,
            isLoading = isLoading,
            onPayClicked = onPayClicked,
            onInvoiceClicked = onInvoiceClicked,
        )
    }
}

/**
 * Builds one item whose padding and shimmer modifier is shared by both header layouts; payDate
 * alone picks the layout.
 */
private fun LazyListScope.addGroupHeader(
    title: String,
    amount: Float,
    payDate: Date?,
    isLoading: Boolean,
) {
    // With no date, the title row takes the padded, shimmering modifier itself. With a date, a
    // Column takes it, so the padding and shimmer cover both the title row and the reminder below
    // it.
    item {
        Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 4.dp)
            .customShimmer(enabled = isLoading, brush = appShapes.sheet)
            .let { baseModifier ->
                when (payDate) {
                    null -> invoiceGroupInfo(
                        modifier = baseModifier,
                        title = title,
                        amount = amount,
                    )

                    else -> Column(modifier = baseModifier) {
                        // The inner row gets a fresh modifier; reusing baseModifier would apply
                        // the padding and shimmer a second time inside the Column.
                        invoiceGroupInfo(
                            modifier = Modifier.fillMaxWidth(),
                            title = title,
                            amount = amount,
                        )
                        payDateReminder(payDate)
                    }
                }
            }
    }
}

private fun LazyListScope.addInvoiceItem(
    item: InvoiceListItem,
    showPayDate: Boolean,
    isLoading: Boolean,
    onPayClicked: (InvoiceListItem) -> Unit,
    onInvoiceClicked: (Int, OperationType) -> Unit,
) {
    item {
        // remember keeps one interaction source for this item across recompositions, so the ripple
        // state is not lost on each redraw.
        val interactionSource = remember { MutableInteractionSource() }
        val rippleIndication = ripple()
        // clickable comes before the padding in the chain, so the touch and ripple area includes
        // the 16 by 12 dp padding and not only the text.
        val clickableModifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = { onInvoiceClicked(item.id, item.operationType) },
            )
            .fillMaxWidth()

        val containerModifier = clickableModifier
            .background(AppTheme.colors.background, AppTheme.shapes.sheet)
            .customShimmer(enabled = isLoading)
            .padding(horizontal = 16.dp, vertical = 12.dp)

        // With a pay date, the Row gives the info column weight 1f so it fills whatever width the
        // pay button leaves at the end. Without one, the info column takes the container modifier
        // directly and fills the row.
        if (showPayDate) {
            Row(
                modifier = containerModifier,
            ) {
                invoiceInfo(
                    modifier = Modifier.weight(1f),
                    categoryCode = item.purpose.toCategoryCode(),
                    amount = item.amount,
                )
                // The button has its own click handler, separate from the row's, and hands over
                // the whole item instead of the id and type.
                invoicePayButton {
                    onPayClicked(item)
                }
            }
        } else {
            invoiceInfo(
                modifier = containerModifier,
                categoryCode = item.purpose.toCategoryCode(),
                amount = item.amount,
            )
        }
    }
}

@Composable
private fun payDateReminder(date: Date) {
    // The FormatUtils extension is brought into scope with with, and the formatted day and month
    // become the argument of the reminder string.
    val formattedDate = with(FormatUtils) { date.formatDayMonth() }
    val reminderText = stringResource(StringIds.payDateReminder, formattedDate)
    val reminderColor = AppTheme.colors.accent
    val icon = painterResource(ResourceIdsD.thirdIconId)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = reminderText,
            style = AppTheme.typography.caption,
            color = reminderColor,
        )
        // The icon has no content description because the text next to it already carries the
        // meaning; it takes the same accent tint.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = reminderColor
        )
    }
}

@Composable
private fun invoicePayButton(onClick: () -> Unit) {
    TextButton(
        text = stringResource(StringIds.payButton),
        onClick = onClick
    )
}

@Composable
private fun invoiceAmountText(amount: Double) {
    // The Double amount is converted to BigDecimal before formatting in rubles, and shrinkDebt
    // adjusts the bodyMedium style.
    Text(
        text = with(FormatUtils) { amount.toBigDecimal().formatRublesDecimal() },
        style = AppTheme.typography.bodyMedium.shrinkDebt(),
        color = AppTheme.colors.textPrimary,
    )
}

@Composable
private fun groupTitleText(title: String) {
    Text(
        text = title,
        style = AppTheme.typography.titleSmall,
        color = AppTheme.colors.textPrimary,
    )
}

@Composable
private fun invoiceNameText(categoryCode: Int) {
    // categoryCode is used directly as a string resource id, so the value that toCategoryCode
    // returns must name an existing string resource.
    Text(
        text = stringResource(categoryCode),
        style = AppTheme.typography.bodySmall,
        color = AppTheme.colors.textSecondary,
    )
}

@Composable
private fun invoiceInfo(
    modifier: Modifier,
    categoryCode: Int,
    amount: Double,
) {
    // Both row layouts use this column; the caller's modifier alone decides whether it fills the
    // row or takes the weighted share.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        invoiceNameText(categoryCode = categoryCode)
        invoiceAmountText(amount = amount)
    }
}

@Composable
private fun invoiceGroupInfo(
    modifier: Modifier,
    title: String,
    amount: Float,
) {
    // SpaceBetween pushes the title to the start and the formatted Float total to the end, and
    // both use the same title style.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        groupTitleText(title = title)
        groupTitleText(title = with(FormatUtils) { amount.toBigDecimal().formatRublesDecimal() })
    }
}
