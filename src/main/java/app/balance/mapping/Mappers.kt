/*
 * Maps a BigDecimal amount's sign to display values: a signed rubles string, a resource label, a
 * theme colour and a trend label. Zero counts as neutral everywhere except toSignedLabel, which
 * groups it with positive amounts.
 */
package app.balance.mapping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.network3.FormatUtils
import app.uikit.ComposeTextContainer
import bills.BalanceResIds
import java.math.BigDecimal
import ui.theme2.AppTheme

fun BigDecimal.formatSignedAmount(): String = when {
    this > BigDecimal.ZERO -> "+${with(FormatUtils) { formatRublesDecimal() }}"
    // Formats the absolute value and adds the minus here, so -150 becomes "-" followed by the
    // formatted 150.
    this < BigDecimal.ZERO -> "-${with(FormatUtils) { abs().formatRublesDecimal() }}"
    else -> with(FormatUtils) { formatRublesDecimal() }
}

fun BigDecimal.toSignedLabel(): ComposeTextContainer =
    if (this >= BigDecimal.ZERO) ComposeTextContainer.ResContainer(BalanceResIds.positive)
    else ComposeTextContainer.ResContainer(BalanceResIds.negative)

/**
 * Only reads AppTheme.colors and emits no UI, so it can be called only from composable code.
 */
@Composable
@ReadOnlyComposable
fun BigDecimal.toColor() = when {
    this > BigDecimal.ZERO -> AppTheme.colors.positive
    this < BigDecimal.ZERO -> AppTheme.colors.negative
    else -> AppTheme.colors.neutral
}

fun BigDecimal.toTrendLabel(): ComposeTextContainer = when {
    this > BigDecimal.ZERO -> ComposeTextContainer.ResContainer(BalanceResIds.trendUp)
    this < BigDecimal.ZERO -> ComposeTextContainer.ResContainer(BalanceResIds.trendDown)
    else -> ComposeTextContainer.ResContainer(BalanceResIds.trendNeutral)
}
