/*
 * Compose banners for loyalty bonus info, in collapsed and expanded forms. BonusCollapsed and
 * BonusExpanded are the entry points: each checks isAcceptOffer first and only then
 * showNoBonusBanner to pick a variant. A variant showing points and level sends taps to
 * balanceClicked, and the others send taps to registrationClicked. The collapsed variants are
 * RowScope extensions because they use weight, so they must be called inside a Row.
 */
package cash.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer
import cell.CommonCell

/**
 * Nothing is drawn in the trailing slot when points is null, and the lower row stays empty when
 * level is null.
 */
@Composable
fun WithBonusExpanded(
    data: BonusLoyaltyInfo,
    onBoxClicked: () -> Unit
) {
    // Padding comes after the background and before clickable, so the background fills the 12dp
    // margin but taps on that margin don't reach onBoxClicked.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background, RoundedCornerShape(4.dp))
            .padding(12.dp)
            .clickable { onBoxClicked() },
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        CommonCell(
            verticalAlignment = Alignment.Top,
            TitleField = {},
            trailing = {
                data.points?.let { BonusBalance(it) }
            },
            subtitle = {},
        )
        Divider()
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Status is inside the level block, so a null level hides the deals count as well.
            data.level?.let { level ->
                LevelBadge(
                    modifier = Modifier.weight(1f),
                    level = level
                )
                Status(count = data.dealsCount, level = level, alignment = TextAlign.End)
            }
        }
    }
}

/**
 * Collapsed placeholder with every slot empty, 140dp high, sharing the Row width by weight.
 */
@Composable
private fun RowScope.BonusNoData(
    onBoxClicked: () -> Unit,
) {
    BaseCollapsedBanner(
        modifier = Modifier
            .weight(1f)
            .height(140.dp)
            .clickable { onBoxClicked() },
        titleField = {},
        subtitleField = {},
        bottomField = {},
        trailingField = {},
    )
}

/**
 * Puts the balance in the subtitle slot and stacks Status above the badge with a 2dp gap.
 */
@Composable
private fun RowScope.BonusData(
    info: BonusLoyaltyInfo,
    onBoxClicked: () -> Unit,
) {
    BaseCollapsedBanner(
        modifier = Modifier
            .weight(1f)
            .height(140.dp)
            .clickable { onBoxClicked() },
        titleField = {},
        subtitleField = {
            info.points?.let { BonusBalance(it) }
        },
        bottomField = {
            info.level?.let { level ->
                Status(count = info.dealsCount, level = level, alignment = TextAlign.Start)
                VerticalSpacer(2.dp)
                LevelBadge(level = level)
            }
        },
        trailingField = {},
    )
}

@Composable
fun RowScope.BonusCollapsed(
    data: BonusLoyaltyInfo,
    showNoBonusBanner: Boolean,
    balanceClicked: () -> Unit,
    registrationClicked: () -> Unit
) {
    // isAcceptOffer wins: with both flags true, BonusData is shown and taps go to balanceClicked.
    if (data.isAcceptOffer) {
        BonusData(
            info = data,
            onBoxClicked = balanceClicked,
        )
    } else if (showNoBonusBanner) {
        NoBonusCollapsedV2(onClick = registrationClicked)
    } else {
        BonusNoData(onBoxClicked = registrationClicked)
    }
}

@Composable
fun BonusExpanded(
    data: BonusLoyaltyInfo,
    showNoBonusBanner: Boolean,
    balanceClicked: () -> Unit,
    registrationClicked: () -> Unit
) {
    if (data.isAcceptOffer) {
        WithBonusExpanded(
            data = data,
            onBoxClicked = balanceClicked
        )
    } else {
        if (showNoBonusBanner) {
            NoBonusExpandedV2(onClick = registrationClicked)
        } else {
            // Fallback when the offer isn't accepted and showNoBonusBanner is false.
            NoBonusExpanded(onBoxClicked = registrationClicked)
        }
    }
}

/**
 * Fixed 72dp height, with the same background, padding and click order as WithBonusExpanded.
 */
@Composable
fun NoBonusExpanded(onBoxClicked: () -> Unit) {
    CommonCell(
        modifier = Modifier
            .height(72.dp)
            .background(AppTheme.colors.background, RoundedCornerShape(4.dp))
            .padding(12.dp)
            .clickable { onBoxClicked() },
        icon = {},
        TitleField = {},
        subtitle = {},
    )
}
