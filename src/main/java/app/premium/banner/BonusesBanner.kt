/*
 * Chooses which bonus banner to show from a BonusBannerState. Loading shows a shimmer, Disabled
 * shows nothing, Available shows the join-program banner, and each level shows a balance banner.
 * Silver and Gold share BalanceBanner and differ only in text, drawable and colour, while Platinum
 * uses its own banner without progress.
 */
package app.premium.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.premise7.R
import bonus2.BonusBannerState
import ui.theme2.AppTheme
import uikit.composition.Shimmer

@Composable
internal fun BonusBanner(
    state: BonusBannerState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // Disabled emits no UI, so the modifier is not used and the banner takes no space. Available
    // is given onSecondaryClick, whereas every level banner gets onClick.
    when (state) {
        is BonusBannerState.Loading -> Shimmer(modifier = modifier)

        is BonusBannerState.Disabled -> {}

        is BonusBannerState.Available -> joinToProgramBanner(
            version = state.version,
            modifier = modifier,
            onClick = onSecondaryClick
        )

        is BonusBannerState.Silver -> {
            // The state's points, deal counts and progress pass through unchanged, so any clamping
            // or formatting happens inside BalanceBanner or its slots.
            BalanceBanner(
                levelIcon = R.string.level_silver,
                balanceIcon = R.drawable.ic_balance_silver,
                color = AppTheme.colors.silver,
                points = state.points,
                dealsToUpgrade = state.dealsToUpgrade,
                dealsCount = state.dealsCount,
                progress = state.progress,
                modifier = modifier,
                onClick = onClick
            )
        }

        is BonusBannerState.Gold -> {
            BalanceBanner(
                levelIcon = R.string.level_gold,
                balanceIcon = R.drawable.ic_balance_gold,
                color = AppTheme.colors.gold,
                points = state.points,
                dealsToUpgrade = state.dealsToUpgrade,
                dealsCount = state.dealsCount,
                progress = state.progress,
                modifier = modifier,
                onClick = onClick
            )
        }

        is BonusBannerState.Platinum -> {
            PlatinumBalanceBanner(
                points = state.points,
                dealsCount = state.dealsCount,
                modifier = modifier,
                onClick = onClick
            )
        }
    }
}
