/*
 * Compose widgets for a billing history screen: a toolbar with back navigation and a filter button
 * that can carry a count badge, a plain date header, and a cell for one history entry. The cell
 * hands layout to CommonCell and fills its slots with a remotely loaded icon, the entry's name and
 * premise, and a trailing amount block. That block chooses a number format by whether the payment
 * is a loyalty one, and takes its sign, colour and status label from the payout status passed in
 * beside the item.
 */
package selnerel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.selnerel.R
import app.network3.FormatUtils
import app.payouts.BillingHistoryItem
import app.payouts.PayoutStatus as BillStatus
import cell.CommonCell
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import java.math.BigDecimal
import uikit.composition.Toolbar2
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme

@Composable
fun BillHistoryToolbar(
    filterEnabled: Boolean,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    count: Int = 0
) {
    // The back icon and the filter box each get their own clickable modifier. When filterEnabled
    // is false, onFilterClick is not invoked, but the filter icon and any badge are still drawn.
    Toolbar2(
        title = {
            Text(
                text = stringResource(R.string.payment_history_toolbar),
                style = AppTheme.typography.titleLarge,
                color = AppTheme.colors.textPrimary,
            )
        },
        navigationIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_back_36),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .clickable(onClick = onBackClick),
                tint = AppTheme.colors.primary
            )
        },
        actionContent = {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .padding(end = 20.dp)
                    .clickable(
                        enabled = filterEnabled,
                        onClick = onFilterClick
                    ),
            )
            {
                Icon(
                    painter = painterResource(R.drawable.ic_filter),
                    contentDescription = null,
                    tint = AppTheme.colors.primary
                )
                // Count badge over the filter icon
                if (count > 0) {
                    // The badge appears only for a positive count, so the default count of 0 hides
                    // it. Padding comes before size, so the 14 dp circle sits 20 dp in from the
                    // start and 20 dp up from the bottom of its padded bounds, and the whole thing
                    // is aligned to the Box's top-end corner.
                    Text(
                        text = count.toString(),
                        color = AppTheme.colors.badgeText,
                        style = AppTheme.typography.labelMedium,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = 20.dp, bottom = 20.dp)
                            .size(14.dp)
                            .background(AppTheme.colors.badgeBackground, CircleShape)
                            .align(Alignment.TopEnd)
                    )
                }
            }
        })
}

/**
 * The status argument, not any field of itemData, drives the sign, colour and label of the
 * trailing amount block.
 */
@Composable
fun BillingHistoryCell(
    itemData: BillingHistoryItem,
    status: BillStatus
) {
    CommonCell(
        verticalAlignment = Alignment.Top,
        icon = {
            PayImage(itemData.icon)
        },
        TitleField = {
            Text(
                text = itemData.name,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyLarge
            )
        },
        subtitle = {
            Text(
                text = itemData.premiseName,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall
            )
        },
        trailing = {
            CountWidget(itemData.amount, itemData.isLoyaltyPayment, status)
        }
    )
}

@Composable
fun DateTitle(title: String) {
    // Section header text in the same title style as the toolbar title.
    Text(
        text = title,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.titleLarge
    )
}

@Composable
private fun PayImage(serviceImageHolder: String) {
    SubcomposeAsyncImage(
        model = serviceImageHolder,
        contentDescription = null,
        modifier = Modifier.size(36.dp),
    ) {
        // Only a failed load swaps in the bundled default service drawable. In every other state,
        // including while loading, the request's own content is drawn.
        if (painter.state is AsyncImagePainter.State.Error) {
            Image(
                painter = painterResource(R.drawable.ic_service_default_96),
                contentDescription = null,
            )
        } else {
            SubcomposeAsyncImageContent()
        }
    }
}

@Composable
private fun CountWidget(amount: BigDecimal, loyaltyPayment: Boolean, status: BillStatus) {
    // Loyalty amounts use the spaced decimal format and get a currency icon after them. All other
    // amounts use the rubles format.
    val count = with(FormatUtils) {
        if (loyaltyPayment) {
            amount.formatSpacedDecimal()
        } else {
            amount.formatRublesDecimal()
        }
    }
    // Everything except accruals is shown with a minus sign
    val style = if (status == BillStatus.ACCRUED) ""
    else "- "
    // Accrued and in-processing entries share the secondary colour, and errors use the accent
    // colour. Because this when is used as a value over the enum, adding a status to BillStatus
    // fails to compile until it is handled here and in the label mapping below.
    val color = when (status) {
        BillStatus.ACCRUED -> AppTheme.colors.textSecondary
        BillStatus.IN_PROCESSING -> AppTheme.colors.textSecondary
        BillStatus.PAID -> AppTheme.colors.textPrimary
        BillStatus.ERROR -> AppTheme.colors.accent
    }
    val statusText = stringResource(
        when (status) {
            BillStatus.ACCRUED -> R.string.transactionStatusAccrued
            BillStatus.IN_PROCESSING -> R.string.transactionStatusInProcess
            BillStatus.PAID -> R.string.transactionStatusSuccess
            BillStatus.ERROR -> R.string.transactionStatusError
        }
    )

    // End alignment keeps the amount row and the status label flush right within the cell's
    // trailing slot.
    Column(horizontalAlignment = Alignment.End) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // For example, a PAID entry shows "- " followed by the formatted amount, while an
            // ACCRUED entry shows the bare formatted amount.
            Text(
                text = "${style}${count}",
                color = color,
                style = AppTheme.typography.bodyLarge
            )
            if (loyaltyPayment) {
                WidthSpacer(width = 2.dp)
                // The icon is tinted with the status colour, so it changes along with the amount
                // text.
                Icon(
                    painter = painterResource(R.drawable.ic_spasi_rub_16),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = color
                )
            }
        }
        // The status label is drawn in the same colour as the amount, in a smaller style.
        Text(
            text = statusText,
            color = color,
            style = AppTheme.typography.bodySmall
        )
    }
}
