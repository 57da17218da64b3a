/*
 * Renders a receipts summary card whose look is chosen by ReceiptCardState. ReceiptCard switches
 * on the state: loading shows a shimmer, empty and error share one empty card, and the resident
 * state builds a clickable card through ReceiptsAndMetersCardColumn. That card gets a title lambda
 * from getTitles, and its body shows the receipt info line and the amount. The title's text string
 * also acts as the unpaid flag: non-empty text shows itself in primary color with an error-colored
 * dot, while empty text shows a placeholder in tertiary color with no dot.
 */
package receipts.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import logging.Logger2
import receipts.R
import app.receipts2.ReceiptCardState
import ui.components.RowWeightSpacer
import ui.theme2.AppTheme
import app.network3.FormatUtils
import ui.utils.clippedClickable
import ui.utils.shrinkDebt

@Composable
fun ReceiptCard(
    state: ReceiptCardState,
    shape: Shape,
    rippleColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = when (state) {
    is ReceiptCardState.LoadingReceipts -> ReceiptsAndMetersCardShimmer(modifier = modifier, shape = shape)
    is ReceiptCardState.EmptyReceipts, is ReceiptCardState.ErrorReceipts -> showEmptyCard(
        title = stringResource(R.string.contacts__saved_receipts_title),
        description = stringResource(R.string.contacts__receipts_not_found),
        icon = painterResource(R.drawable.ic_receipts_empty),
        modifier = modifier
    )
    is ReceiptCardState.ResidentReceiptsState -> {
        // The click handler is attached only in this branch, so the loading, empty and error cards
        // ignore taps.
        val clickableModifier = modifier.clippedClickable(
            shape = shape,
            rippleColor = rippleColor,
            onClick = onClick
        )
        ResidentReceiptsCard(state = state, modifier = clickableModifier)
    }
}

@Composable
private fun ReceiptsCardTitle(text: String, modifier: Modifier = Modifier) {
    val title = stringResource(R.string.contacts__saved_receipts_title)
    val placeholder = stringResource(R.string.contacts__no_added_receipt)
    // The same emptiness test picks both the color and the text below. For example, "3" is shown
    // as "3" in primary color, while "" shows the no-added-receipt placeholder in tertiary color.
    val color = if (text.isNotEmpty()) AppTheme.colors.primary else AppTheme.colors.tertiary
    Column(modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            cardTitleText(text = title)
            // The dot uses the same condition as the color, so the dot and the primary-colored
            // text always appear together.
            PointIcon(hasUnpaid = text.isNotEmpty())
            RowWeightSpacer(weight = 1f)
            cardTitleDivider()
        }
        Text(
            text = if (text.isEmpty()) placeholder else text,
            color = color,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun PointIcon(hasUnpaid: Boolean) {
    val markerModifier = Modifier
        .size(6.dp)
        .background(AppTheme.colors.error, CircleShape)
    if (hasUnpaid) {
        Box(markerModifier)
    } else {
        // This log call runs during composition, so it fires again on every recomposition while
        // there are no unpaid receipts.
        Logger2.log("Receipt card marker is hidden, cause no unpaid receipts found")
    }
}

@Composable
private fun ResidentReceiptsCard(
    state: ReceiptCardState.ResidentReceiptsState,
    modifier: Modifier = Modifier
) {
    val data = state.data
    // The content has no top padding because the title already reserves a 50dp bottom gap. The
    // 12dp start and end match the title, so both blocks line up.
    val contentModifier = Modifier
        .padding(
            start = 12.dp,
            end = 12.dp,
            bottom = 12.dp
        )
        .fillMaxWidth()
    // data.count becomes the title text, so an empty count drives both the placeholder and the
    // hidden dot.
    ReceiptsAndMetersCardColumn(
        modifier = modifier,
        titles = getTitles(data.count),
        content = {
            Column(
                modifier = contentModifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                ReceiptInfoText(
                    type = data.title,
                    address = data.subtitle,
                )
                ReceiptAmountText(data.amount)
            }
        }
    )
}

/**
 * This returns a lambda instead of composing directly, because ReceiptsAndMetersCardColumn takes
 * the title as a composable slot.
 */
private fun getTitles(str: String): @Composable () -> Unit = {
    ReceiptsCardTitle(
        text = str,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 50.dp
            )
    )
}

@Composable
private fun ReceiptInfoText(type: String, address: String) {
    // The line reads "<capitalized type>, <address>". An empty address still leaves the trailing
    // comma and space.
    val content = "${FormatUtils.capitalize(type)}, $address"
    Text(
        text = content,
        color = AppTheme.colors.secondary,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun ReceiptAmountText(amount: String) {
    // The amount string is shown exactly as received, with no formatting applied here.
    Text(
        text = amount,
        color = AppTheme.colors.error,
        style = AppTheme.typography.caption.shrinkDebt(),
    )
}
