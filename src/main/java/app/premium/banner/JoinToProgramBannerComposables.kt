/*
 * Exposes composable lambdas for join-to-program banner pieces, each calling one private
 * composable with fixed inputs: the program title, an empty body, a 36dp solana image, browseIcon,
 * and a private layout of three BonusBanner cards in Available states. The collapsed lambda
 * carries a ColumnScope receiver, so it can only be invoked inside a Column's content.
 */
package app.premium.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premium.R
import bonus2.BonusBannerState
import ui.theme2.AppTheme

object JoinToProgramBannerComposables {

    val titlePreview: @Composable () -> Unit = { composeTitle() }

    @Composable
    private fun composeTitle() {
        Text(
            text = stringResource(R.string.join_program_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
    }

    val emptyPreview: @Composable () -> Unit = { composeEmpty() }

    /**
     * Emits nothing, so emptyPreview fills a composable slot with no UI.
     */
    @Composable
    private fun composeEmpty() {
    }

    val collapsedPreview: @Composable ColumnScope.() -> Unit = { composeCollapsed() }

    @Composable
    private fun ColumnScope.composeCollapsed() {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            modifier = Modifier.size(36.dp),
            painter = painterResource(R.drawable.solana),
            contentDescription = null
        )
    }

    private val fullPreview: @Composable () -> Unit = { composeFull() }

    @Composable
    private fun composeFull() {
        // Unlike the balance banners, this modifier carries no height; each BonusBanner appends
        // its own, 130dp in the row and 100dp below it.
        val backgroundModifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.cardBackground)
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) on both cards splits the Row's width equally after the 8dp gap;
                // weight comes from RowScope, so it is only available inside this Row.
                BonusBanner(
                    state = BonusBannerState.Available(1),
                    modifier = backgroundModifier.weight(1f).height(130.dp),
                )
                BonusBanner(
                    state = BonusBannerState.Available(2),
                    modifier = backgroundModifier.weight(1f).height(130.dp),
                )
            }
            // The third card sits under the row in the Column and is shorter, at 100dp.
            BonusBanner(
                state = BonusBannerState.Available(2),
                modifier = backgroundModifier
                    .height(100.dp)
            )
        }
    }

    val iconPreview: @Composable () -> Unit = { composeIcon() }

    @Composable
    private fun composeIcon() {
        browseIcon()
    }
}
