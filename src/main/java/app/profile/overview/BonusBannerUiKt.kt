/*
 * Renders the bonus program banner from a BonusStatusUi value and picks one of four shapes: a
 * fixed-height shimmer while loading, only a debug log when unavailable, a join banner when
 * available, and a balance row otherwise. BonusBanner is the public entry, and the private
 * BalanceBanner and BannerShimmer receive the caller's modifier. onClick only reaches the balance
 * row, and onJoinClick only the join banner.
 */
package app.profile.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import avatars.AvatarSize
import avatars.Avatar
import app.network3.FormatUtils
import app.profile.ui.SmallChevronCell
import app.uikit.ComposeIconContainer
import banner2.JoinToLoyaltyBannerV2
import logging.Logger
import resources.R
import ui.overview.BonusStatusUi
import ui.theme2.AppTheme
import uikit.composition.spacerShimmer

@Composable
private fun BalanceBanner(
    balance: BonusStatusUi.Balance,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Padding comes before clickable, so the ripple and tap area cover only the inner content, not
    // the 8/16 dp margin.
    Row(
        modifier = modifier
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Weight 1f gives the text column the width left over after the avatar, which keeps the
        // avatar at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The integer balance selects the plural form, and its formatted version fills the
            // format argument, so the quantity uses the raw number.
            Text(
                text = pluralStringResource(
                    R.plurals.bonus_balance,
                    balance.balance,
                    FormatUtils.formatWholeNumber(balance.balance)
                ),
                style = AppTheme.typography.bannerTitle
            )

            SmallChevronCell(
                title = stringResource(R.string.bonus_banner_details),
                modifier = Modifier.padding(top = 8.dp),
            )
        }

        Avatar(
            size = AvatarSize.MEDIUM,
            icon = ComposeIconContainer.ResContainer(R.drawable.ic_bonus_banner),
        )
    }
}

@Composable
private fun BannerShimmer(
    modifier: Modifier = Modifier
) {
    spacerShimmer(
        modifier = modifier.height(80.dp)
    )
}

@Composable
fun BonusBanner(
    state: BonusStatusUi,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onJoinClick: () -> Unit = {},
) {
    when (state) {
        is BonusStatusUi.Loading -> BannerShimmer(modifier)
        is BonusStatusUi.Unavailable -> Logger.d("Loyalty program banner is disabled")
        is BonusStatusUi.Available -> JoinToLoyaltyBannerV2(
            modifier = modifier.height(100.dp),
            onJoin = onJoinClick
        )
        is BonusStatusUi.Balance -> BalanceBanner(
            balance = state,
            modifier = modifier,
            onClick = onClick
        )
    }
}
