/*
 * Draws a list of balance cards under a premise heading. BalanceGroupUi puts the heading between
 * two 16dp spacers and then emits one BalanceCard per item in list order. Each card gets its
 * tooltip state from TooltipCache, keyed by the item's keyOf(), so items with equal keys share one
 * state object. Inside a card, the subtitle row shows the signed amount and an info icon that
 * carries a trend-label tooltip. Taps on the icon go to onItemClick, and taps on the trailing
 * button go to onTopUpClick; both receive the card's UserBalance.
 */
package app.balance.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.balance.R
import app.balance.UserBalance
import app.balance.mapping.formatSignedAmount
import app.balance.mapping.toColor
import app.balance.mapping.toSignedLabel
import app.balance.mapping.toTrendLabel
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import app.tooltip.TooltipCache
import app.tooltip.TooltipPosition
import app.tooltip.TooltipState
import app.tooltip.keyOf
import app.tooltip.tooltip
import cell.CommonCell
import ui.theme2.AppTheme
import uikit.composition.HorizontalSpacer
import uikit.composition.VerticalSpacer
import app.network3.shrinkDebt

/**
 * Lays out one balance as a padded, elevated card: the title on top, the amount and info icon in
 * the subtitle, and a top-up style button on the right.
 */
@Composable
private fun BalanceCard(
    userBalance: UserBalance,
    tooltipState: TooltipState,
    onTopUpClick: (UserBalance) -> Unit,
    onItemClick: (UserBalance) -> Unit,
) {
    Card(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        shape = AppTheme.shapes.card,
        backgroundColor = AppTheme.colors.cardBackground,
        elevation = 4.dp,
    ) {
        CommonCell(
            modifier = Modifier.padding(12.dp),
            TitleField = {
                Text(
                    text = userBalance.title,
                    style = AppTheme.typography.titleMedium,
                    color = AppTheme.colors.textPrimary,
                )
            },
            subtitle = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The amount text and its colour both come from the same balance value, and
                    // the typography is passed through shrinkDebt() before use.
                    Text(
                        text = userBalance.balance.formatSignedAmount(),
                        style = AppTheme.typography.bodyMedium.shrinkDebt(),
                        color = userBalance.balance.toColor(),
                    )
                    HorizontalSpacer(4.dp)
                    VerticalSpacer(20.dp)
                    // The icon has no content description, so accessibility services skip it. Its
                    // tooltip is declared with isVisible = false and placed above the icon.
                    Image(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .tooltip(
                                key = userBalance.keyOf(),
                                state = tooltipState,
                                subtitle = userBalance.balance.toTrendLabel().getTextValue(),
                                isVisible = false,
                                position = TooltipPosition.TOP,
                            )
                            .clickable { onItemClick(userBalance) },
                    )
                }
            },
            trailing = {
                TextButton(
                    text = userBalance.balance.toSignedLabel().getTextValue(),
                    size = ButtonSize.SMALL,
                    style = ButtonStyle.PRIMARY,
                    onClick = remember(userBalance) { { onTopUpClick(userBalance) } },
                )
            },
        )
    }
}

/**
 * With an empty list, this still draws the spacers and the premise heading but no cards.
 */
@Composable
fun BalanceGroupUi(
    premiseName: String,
    items: List<UserBalance>,
    onTopUpClick: (UserBalance) -> Unit,
    onItemClick: (UserBalance) -> Unit,
) {
    VerticalSpacer(16.dp)
    PremiseTitle(premiseName)
    VerticalSpacer(16.dp)
    for (item in items) {
        // getOrPut returns the cached tooltip state for this key, or creates and stores a new one,
        // so the state survives redraws of the same item.
        BalanceCard(item, TooltipCache.getOrPut(item.keyOf()), onTopUpClick, onItemClick)
    }
}

/**
 * Renders the premise name in the smaller secondary title style, indented 20dp to line up with the
 * cards.
 */
@Composable
private fun PremiseTitle(premiseName: String) {
    Text(
        modifier = Modifier.padding(horizontal = 20.dp),
        text = premiseName,
        style = AppTheme.typography.titleSmall,
        color = AppTheme.colors.textSecondary,
    )
}
