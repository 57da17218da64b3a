/*
 * Draws the collapsed bonus-balance banners: one for levels that still have an upgrade target, and
 * one for the platinum level. Both public composables fill the same baseCollapsedBanner slots.
 * These are a clickable caller modifier with a ripple, the shared preview content, an optional
 * points balance, and a bottom block of status text plus LevelBadge. BalanceBanner also puts
 * LevelProgress under the badge and takes its icons, colour and deal counts from the caller.
 * PlatinumBalanceBanner fixes these to platinum resources and passes 0 as the status limit.
 */
package app.premium.banner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.premise7.R
import ui.theme2.AppTheme
import java.math.BigDecimal

/**
 * dealsToUpgrade and dealsCount go to status as maxPartnersLimit and fillCount, and progress goes
 * unchanged to the bar. levelIcon is a string resource and is shown as text in the badge.
 */
@Composable
fun BalanceBanner(
    @StringRes levelIcon: Int,
    @DrawableRes balanceIcon: Int,
    color: Color,
    points: BigDecimal?,
    dealsToUpgrade: Int,
    dealsCount: Int,
    progress: Float,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Adding clickable to the caller's modifier keeps any size or padding the caller set, and the
    // ripple then covers the whole banner.
    baseCollapsedBanner(
        modifier = modifier.clickable(
            interactionSource = null,
            indication = ripple(),
            onClick = onClick
        ),
        trailingField = BonusesBalanceBannerComposables.titlePreview,
        subtitleField = {
            points?.let {
                // A null points value makes this slot emit nothing, so no balance row appears
                // rather than a zero.
                bonusBalance(
                    count = it,
                    icon = balanceIcon
                )
            }
        },
        bottomField = {
            status(
                maxPartnersLimit = dealsToUpgrade,
                fillCount = dealsCount,
                align = TextAlign.Center
            )
            LevelBadge(
                iconRes = levelIcon,
                color = color,
                modifier = Modifier.padding(top = 2.dp, bottom = 10.dp)
            )
            LevelProgress(
                color = color,
                progress = progress
            )
        },
        titleField = BonusesBalanceBannerComposables.iconPreview
    )
}

/**
 * The level text and badge icon sit 4dp apart and both take the level colour. The icon has no
 * content description, so accessibility reads only the text.
 */
@Composable
private fun LevelBadge(
    @StringRes iconRes: Int,
    color: Color,
    modifier: Modifier = Modifier
) {
    Row(modifier, Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(iconRes),
            color = color,
            style = AppTheme.typography.badgeText
        )
        Icon(
            painter = painterResource(R.drawable.ic_level_badge),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color
        )
    }
}

@Composable
private fun LevelProgress(color: Color, progress: Float) {
    // progress is a fraction, for example 0.5f fills half of the 4dp track. The track uses the
    // theme colour at half alpha so the filled part stands out.
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp),
        color = color,
        backgroundColor = AppTheme.colors.progressTrack.copy(alpha = 0.5f),
        strokeCap = StrokeCap.Round
    )
}


/**
 * Platinum has no next level, so status gets 0 as its limit and no progress bar is drawn. The
 * badge therefore needs no bottom padding.
 */
@Composable
fun PlatinumBalanceBanner(
    points: BigDecimal?,
    dealsCount: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    baseCollapsedBanner(
        modifier = modifier.clickable(
            interactionSource = null,
            indication = ripple(),
            onClick = onClick
        ),
        trailingField = BonusesBalanceBannerComposables.titlePreview,
        subtitleField = {
            points?.let {
                bonusBalance(
                    count = it,
                    icon = R.drawable.ic_balance_platinum
                )
            }
        },
        bottomField = {
            status(
                maxPartnersLimit = 0,
                fillCount = dealsCount,
                align = TextAlign.Center
            )
            LevelBadge(
                iconRes = R.string.level_platinum,
                color = AppTheme.colors.platinum,
                modifier = Modifier.padding(top = 2.dp)
            )
        },
        titleField = BonusesBalanceBannerComposables.iconPreview
    )
}
