/*
 * Composable building blocks for the checkout invoice screen, all taking colours, shapes and text
 * styles from AppTheme. PayCard is the main one: it turns an InvoiceId into DebtCell rows chosen
 * by operation type, then adds a divider and a total row. For invoices that can be cancelled, it
 * adds the private CancelRequest link, which hands the appeal id back to the caller. The other
 * composables share no state and render only what they are passed, so callers decide their order
 * on screen.
 */
package invoices.checkout.composition

import cell.CommonCell
import cell.DebtCell
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import checkout.R
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceId
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.network3.FormatUtils
import java.math.BigDecimal

/**
 * Fixed-height 20dp chip with the hint icon before the text, in accent colours; only the text
 * changes between uses.
 */
@Composable
fun HintTag(text: String) {
    Tag(
        text = text,
        tagStyle = ChipIconStyle.WithStartIcon,
        color = AppTheme.colors.accentContainer,
        textColor = AppTheme.colors.accent,
        iconRes = R.drawable.ic_hint,
        textStyle = AppTheme.typography.caption,
        modifier = Modifier.height(20.dp)
    )
}

@Composable
fun PayCard(
    modifier: Modifier = Modifier,
    data: InvoiceId,
    onCancelClick: (String) -> Unit
) {
    // The caller's modifier is chained first, so its padding or offsets apply outside the forced
    // full width and wrapped height.
    Card(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .wrapContentHeight(),
        backgroundColor = AppTheme.colors.cardBackground,
        shape = ThemeShapes.sheetShape.cardShape,
        elevation = 4.dp,
    ) {
        // spacedBy puts 16dp between every child, so each line item, the divider, the total and
        // the cancel link are all 16dp apart.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Accrual and renovation bills take name/value pairs from details, while invoices take
            // elements, which also carry a quantity. An empty list yields no rows above the
            // divider.
            when (data.operationType) {
                OperationType.ACCRUAL, OperationType.BUILDING_RENOVATION -> {
                    data.details.forEach {
                        DebtCell(
                            title = it.name,
                            amount = it.value
                        )
                    }
                }
                OperationType.INVOICE -> {
                    data.elements.forEach {
                        DebtCell(
                            title = it.name,
                            amount = it.cost,
                            quantity = it.quantity
                        )
                    }
                }
            }
            Divider()
            DebtCell(
                title = stringResource(R.string.total),
                amount = data.total,
                color = AppTheme.colors.textPrimary
            )
            // The link appears only for invoices with canCancel set. If appealId is null the click
            // does nothing, because onCancelClick is called only with a non-null id.
            if (data.operationType == OperationType.INVOICE && data.canCancel) CancelRequest {
                data.appealId?.let(onCancelClick)
            }
        }
    }
}

@Composable
fun TableTitle() {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both headers take weight 1f, so each gets half the row, with the name aligned left
            // and the amount right.
            Text(
                stringResource(R.string.table_title_name),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textTertiary,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body
            )
            Text(
                stringResource(R.string.table_title_amount),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textTertiary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.body
            )
        }
        VerticalSpacer(8.dp)
        Divider()
    }
}

@Composable
fun AccrualItem(name: String, amount: BigDecimal, subtitle: String?) {
    // Sets body typography as the default text style, so all three Text slots inherit it without
    // setting a style of their own.
    CompositionLocalProvider(LocalTextStyle provides AppTheme.typography.body) {
        // Top alignment keeps the amount level with the name when a subtitle adds a second line; a
        // null subtitle leaves that slot empty.
        CommonCell(
            verticalAlignment = Alignment.Top,
            TitleField = {
                Text(
                    name,
                    color = AppTheme.colors.textPrimary
                )
            },
            subtitle = {
                subtitle?.let {
                    Text(
                        it,
                        color = AppTheme.colors.textSecondary
                    )
                }
            },
            trailing = {
                Text(
                    with(FormatUtils) { amount.formatRublesDecimal() },
                    color = AppTheme.colors.textPrimary
                )
            }
        )
    }
}

@Composable
private fun CancelRequest(onCancel: () -> Unit) {
    // Accent content colour tints both the text and the icon, since neither sets its own colour.
    CompositionLocalProvider(LocalContentColor provides AppTheme.colors.accent) {
        // Only the row is clickable, so the tap area is the text, the 4dp gap and the 16dp icon,
        // not the full card width.
        Row(
            modifier = Modifier
                .clickable(
                    onClick = { onCancel() }
                ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.cancel_request),
                style = AppTheme.typography.button
            )
            Icon(
                painter = painterResource(R.drawable.ic_cancel),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

@Composable
fun ElteLio(data: InvoiceId) {
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each field is skipped when null, and its spacer sits in the same let, so gaps appear
        // only before fields that are shown. For example, with accountName null and companyName
        // set, the column opens with a 4dp spacer followed by the company name.
        data.accountName?.let {
            Text(
                it,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        }
        data.companyName?.let {
            VerticalSpacer(4.dp)
            Text(
                it,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
        }
        data.requisites?.let {
            VerticalSpacer(8.dp)
            Text(
                it,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        }
    }
}
