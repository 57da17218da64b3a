/*
 * Exposes composable lambdas that render banner pieces with fixed sample inputs. Two lambdas show
 * the banner_title string through sectionText, two draw browseIcon, and a private one stacks three
 * balance banners. Each lambda only calls its private composable, so callers get a plain
 * @Composable () -> Unit they can pass around or invoke.
 */
package app.premium.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premium.R
import ui.theme2.AppTheme
import java.math.BigDecimal

object BonusesBalanceBannerComposables {

    val iconPreview: @Composable () -> Unit = { composeIconPreview() }

    @Composable
    private fun composeIconPreview() {
        sectionText(
            text = stringResource(R.string.banner_title),
        )
    }

    val titlePreview: @Composable () -> Unit = { composeTitleBanner() }

    @Composable
    private fun composeTitleBanner() {
        browseIcon()
    }

    val bonusesPreview: @Composable () -> Unit = { composeIconBanner() }

    @Composable
    private fun composeIconBanner() {
        sectionText(
            text = stringResource(R.string.banner_title),
        )
    }

    val bannerPreview: @Composable () -> Unit = { composeBanner() }

    @Composable
    private fun composeBanner() {
        browseIcon()
    }

    private val balancePreview: @Composable () -> Unit = { composeBalanceBanner() }

    @Composable
    private fun composeBalanceBanner() {
        // Clipping comes before background so the card color is painted inside the 12dp rounded
        // shape; in the reverse order the corners would stay square. All three banners share this
        // modifier and its 130dp height.
        val backgroundModifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.cardBackground)
            .height(130.dp)
        // spacedBy(8.dp) puts 8dp between each pair of children, so three banners give two gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The string form of BigDecimal keeps 100000.53 exact; this banner has progress 1f
            // with zero deals to upgrade and zero deals done.
            BalanceBanner(
                levelIcon = R.string.solana_title,
                balanceIcon = R.drawable.solana,
                color = AppTheme.colors.accentPrimary,
                points = BigDecimal("100000.53"),
                dealsToUpgrade = 0,
                dealsCount = 0,
                progress = 1f,
                modifier = backgroundModifier,
            )
            // Same points and deal counts as the banner above, differing only in title, icon,
            // accent color and a progress of .73f.
            BalanceBanner(
                levelIcon = R.string.gem_title,
                balanceIcon = R.drawable.gem,
                color = AppTheme.colors.accentSecondary,
                points = BigDecimal("100000.53"),
                dealsToUpgrade = 0,
                dealsCount = 0,
                progress = .73f,
                modifier = backgroundModifier,
            )
            // This variant takes only points, deal count and modifier, with no icons, color or
            // progress passed here.
            PlatinumBalanceBanner(
                points = BigDecimal("100000.53"),
                dealsCount = 0,
                modifier = backgroundModifier,
            )
        }
    }
}
