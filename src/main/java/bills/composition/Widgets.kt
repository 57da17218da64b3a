/*
 * Builds the Compose UI for a bills screen. BillGroup emits a premise heading and then one card
 * per bill. Each card stacks a header (icon, name, subtitle and an optional hint tag), a divider,
 * and a footer (due date, amount and a pay button). DebtBanner is a separate clickable banner that
 * shows a debt total, an info icon carrying a tooltip, and a history button. Click callbacks are
 * passed down unchanged and wrapped in remembered lambdas bound to the bill or tooltip key, so
 * callers learn which bill or banner was tapped.
 */
package bills.composition

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.TextButton
import app.button.ButtonSize
import app.button.ButtonStyle
import app.tooltip.TooltipPosition
import app.tooltip.TooltipKey
import app.tooltip.TooltipState
import app.tooltip.tooltip
import app.uikit.tags.Tag
import app.uikit.tags.ChipIconStyle
import app.network3.FormatUtils
import app.network3.shrinkDebt
import androidx.compose.foundation.layout.height
import cell.CommonCell
import bills.R
import coil.compose.SubcomposeAsyncImage
import com.beldevia.data.model.domain.bills_v2.PremiseBill
import com.beldevia.data.model.domain.bills_v2.BillItemType
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import java.math.BigDecimal
import java.util.Date

@Composable
fun BillGroup(
    premiseName: String,
    items: List<PremiseBill>,
    onItemClick: (PremiseBill) -> Unit,
    onPaymentClicked: (PremiseBill) -> Unit,
) {
    // Spacers, title and cards are emitted straight into the caller's layout with no wrapping
    // container, so the caller must supply a vertical one. Every item is composed eagerly, not
    // lazily.
    HeightSpacer(height = 20.dp)
    PremiseTitle(title = premiseName)
    HeightSpacer(height = 16.dp)
    // Keying each card by itemId keeps its remembered state attached to that bill when the list is
    // reordered or an item is inserted.
    items.forEach { premiseItem ->
        key(premiseItem.itemId) {
            BillItem(
                bill = premiseItem,
                onItemClick = onItemClick,
                onPaymentClicked = onPaymentClicked,
            )
        }
    }
}

@Composable
private fun BillHeader(bill: PremiseBill) {
    // Only accrual bills prefix the company name. For example, companyName "Water" with details
    // "May" gives "Water • May", while any other item type shows "May" alone.
    val subtitle = if (bill.itemType == BillItemType.ACCRUAL) {
        "${bill.companyName} • ${bill.details}"
    } else {
        bill.details
    }
    // Top alignment keeps the icon level with the first title line when the title or subtitle
    // wraps to two lines or a hint tag adds height.
    CommonCell(
        verticalAlignment = Alignment.Top,
        icon = { BillIcon(icon = bill.icon) },
        TitleField = {
            Text(
                text = bill.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.text,
            )
        },
        subtitle = {
            Column {
                Text(
                    text = subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.secondary,
                )
                // The spacer sits inside the let block, so a bill without a hint gets no extra gap
                // under its subtitle.
                bill.hint?.let { hint ->
                    HeightSpacer(height = 12.dp)
                    HintTag(hint)
                }
            }
        },
    )
}

@Composable
private fun BillIcon(icon: String?) {
    val size = 45.dp
    // The fixed 45dp size reserves the same space while the spinner shows and after the image
    // loads, so the card does not change height.
    SubcomposeAsyncImage(
        model = icon,
        contentDescription = null,
        modifier = Modifier.size(size),
        loading = { CircularProgressIndicator() },
    )
}

@Composable
private fun BillItem(
    bill: PremiseBill,
    onItemClick: (PremiseBill) -> Unit,
    onPaymentClicked: (PremiseBill) -> Unit,
) {
    val horizontalMargin = 20.dp
    val verticalMargin = 8.dp
    // Padding is applied before clickable, so the 20dp and 8dp margins stay outside the tappable
    // area and separate neighbouring cards.
    Surface(
        modifier = Modifier
            .padding(
                horizontal = horizontalMargin,
                vertical = verticalMargin,
            )
            .clickable(onClick = remember(onItemClick, bill) { { onItemClick(bill) } }),
        color = AppTheme.colors.surface,
        shape = AppTheme.shapes.medium,
        elevation = 4.dp,
    ) {
        // One 12dp value serves as both the inner padding and the gap between header, divider and
        // footer.
        val content = 12.dp
        Column(
            modifier = Modifier
                .padding(content),
            verticalArrangement = Arrangement.spacedBy(content),
        ) {
            BillHeader(bill = bill)
            Divider()
            BillFooter(
                isPayable = bill.isPayable,
                dueDate = bill.dueDate,
                amount = bill.amount,
                onPay = remember(onPaymentClicked, bill) { { onPaymentClicked(bill) } },
            )
        }
    }
}

@Composable
fun DebtBanner(
    value: BigDecimal,
    bannerKey: TooltipKey,
    onInfoClick: (TooltipKey) -> Unit,
    onHistoryClick: () -> Unit,
) {
    // The tooltip state is remembered, so it survives recomposition but is recreated if the banner
    // leaves composition.
    val tooltipState = remember { TooltipState() }
    // The amount colour animates instead of switching when value crosses zero. Zero itself counts
    // as not positive and uses the text colour.
    val surfaceColor by animateColorAsState(
        if (value > BigDecimal.ZERO) {
            AppTheme.colors.negative
        } else {
            AppTheme.colors.text
        },
    )
    val backgroundColor = AppTheme.colors.background
    val accentColor = AppTheme.colors.accent
    val gradient = Brush.horizontalGradient(
        colors = listOf(
            accentColor,
            backgroundColor,
        ),
    )
    // The solid background is drawn first and the gradient over it, so any transparent part of the
    // gradient shows the background instead of the window.
    val backgroundDrawer = remember(backgroundColor, gradient) {
        { scope: DrawScope ->
            scope.drawRect(color = backgroundColor)
            scope.drawRect(brush = gradient)
        }
    }
    // Modifier order matters here. drawBehind paints the full area, including the outer 20dp
    // padding, while the shadow, click target and surface background sit inside that padding. The
    // final 16dp by 12dp padding insets the content within the surface.
    CommonCell(
        modifier = Modifier
            .drawBehind(backgroundDrawer)
            .padding(20.dp)
            .shadow(
                elevation = 4.dp,
                shape = AppTheme.shapes.medium,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onHistoryClick,
            )
            .background(
                color = AppTheme.colors.surface,
                shape = AppTheme.shapes.medium,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        TitleField = {
            Text(text = stringResource(R.string.debt))
        },
        subtitle = {
            val (rightPadding, iconSize) = 4.dp to 20.dp
            Row(
                horizontalArrangement = Arrangement.spacedBy(rightPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A positive value is shown with a minus sign
                Text(
                    text = with(FormatUtils) { (
                        if (value > BigDecimal.ZERO) {
                            -value
                        } else {
                            // Zero and negative values are formatted unchanged. A value of 150
                            // becomes -150 before formatting.
                            value
                        }
                    ).formatSpacedDecimal() },
                    color = surfaceColor,
                    style = AppTheme.typography.headline.shrinkDebt(),
                )
                // The icon has its own clickable, which takes the tap, so tapping the icon calls
                // onInfoClick with bannerKey instead of triggering the banner's history click.
                Icon(
                    painter = painterResource(R.drawable.info),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .tooltip(
                            key = bannerKey,
                            state = tooltipState,
                            subtitle = stringResource(R.string.tooltip),
                            position = TooltipPosition.BOTTOM,
                        )
                        .clickable(
                            onClick = remember(onInfoClick, bannerKey) {
                                {
                                    onInfoClick(bannerKey)
                                }
                            },
                        ),
                    tint = AppTheme.colors.iconSecondary,
                )
            }
        },
        trailing = {
            TextButton(
                text = stringResource(R.string.history),
                size = ButtonSize.SMALL,
                style = ButtonStyle.SECONDARY,
                onClick = onHistoryClick,
            )
        },
    )
}

/**
 * The fixed 20dp height keeps every hint tag the same size regardless of the caption text.
 */
@Composable
private fun HintTag(text: String) {
    val height = 20.dp
    Tag(
        text = text,
        tagStyle = ChipIconStyle.WithStartIcon,
        iconRes = R.drawable.info,
        textColor = AppTheme.colors.tagText,
        color = AppTheme.colors.tagBackground,
        modifier = Modifier.height(height),
        textStyle = AppTheme.typography.caption,
    )
}

@Composable
private fun PremiseTitle(title: String) {
    // The 20dp horizontal padding matches the horizontal margin of each bill card, so the title
    // lines up with the cards' outer edges.
    Text(
        modifier = Modifier.padding(horizontal = 20.dp),
        text = title,
        color = AppTheme.colors.text,
        style = AppTheme.typography.title,
    )
}

@Composable
private fun BillFooter(
    isPayable: Boolean,
    dueDate: Date?,
    amount: BigDecimal,
    onPay: () -> Unit,
) {
    // A non-payable bill gets the secondary style, and the same flag also disables the button
    // below.
    val buttonStyle = when (isPayable) {
        true -> ButtonStyle.PRIMARY
        false -> ButtonStyle.SECONDARY
    }
    CommonCell(
        TitleField = {
            dueDate?.let { date ->
                Text(
                    text = stringResource(R.string.due, with(FormatUtils) { date.formatDayMonth() }),
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.body,
                )
            }
        },
        subtitle = {
            Text(
                text = with(FormatUtils) { amount.formatSpacedDecimal() },
                color = AppTheme.colors.text,
                style = AppTheme.typography.headline.shrinkDebt(),
            )
        },
        trailing = {
            TextButton(
                text = stringResource(R.string.pay),
                size = ButtonSize.SMALL,
                style = buttonStyle,
                enabled = isPayable,
                onClick = onPay,
            )
        },
    )
}
