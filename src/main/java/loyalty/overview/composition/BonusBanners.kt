/*
 * Draws two loyalty cards meant to share a Row: one shows the deals count for the user's bonus
 * level with a level badge, and the other shows the points balance under a fixed title. Each
 * public banner builds a weighted, fixed-height, clickable modifier and passes two slot lambdas to
 * ShadowBanner, which places them on a shadowed rounded card. The slot composables return early
 * and draw nothing when the level or the points are null, so the empty card still appears and can
 * still be clicked.
 */
package loyalty.overview.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.network3.FormatUtils
import com.beldevia.data.model.domain.main_page.BonusLevel
import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo
import feature.loyalty.toBadge
import feature.loyalty.toColor
import feature.loyalty.toIconRes
import loyalty.bonus.BonusIcons
import loyalty.bonus.DealStrings
import loyalty.bonus.RangeUi
import ui.theme2.AppTheme
import uikit.composition.ColumnWeightSpacer
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer

/**
 * weight(1f) is why this needs RowScope; placed next to BalanceBanner, each card takes an equal
 * share of the row's free width.
 */
@Composable
fun RowScope.LevelBanner(
    data: BonusLoyaltyInfo,
    onClick: () -> Unit,
) {
    // Clickable comes after height, so the whole 120dp area receives taps, including the padding
    // that ShadowBanner adds later.
    val bannerModifier = Modifier
        .weight(1f)
        .height(120.dp)
        .clickable(onClick = onClick)
    ShadowBanner(
        modifier = bannerModifier,
        content = { levelBannerContent(data) },
        subtitle = { levelBannerTitleContent(data) },
        footer = {},
        side = {},
    )
}

@Composable
private fun levelBannerContent(info: BonusLoyaltyInfo) {
    // With a null level the top slot stays empty and dealText is never composed.
    val level = info.level ?: return
    dealText(
        dealsCount = info.dealsCount,
        level = level,
    )
}

@Composable
private fun levelBannerTitleContent(info: BonusLoyaltyInfo) {
    val level = info.level ?: return
    // A null badge gives an empty label, and a null icon resource leaves out only the image.
    IconifiedText(
        text = level.toBadge()?.getTextValue().orEmpty(),
        color = level.toColor(),
        icon = level.toIconRes(),
    )
}

@Composable
private fun dealText(
    dealsCount: Int,
    level: BonusLevel,
) {
    // Title and count form one AnnotatedString, so they wrap together as one Text.
    SectionTitle(
        text = buildAnnotatedString {
            append(
                stringResource(
                    id = if (level == BonusLevel.PLATINUM) {
                        RangeUi.dealsTitlePlatinum
                    } else {
                        RangeUi.dealsTitle
                    },
                ),
            )
            // Only the count part is drawn in the accent colour. The title keeps textPrimary from
            // SectionTitle.
            withStyle(SpanStyle(color = AppTheme.colors.accent)) {
                append(
                    pluralStringResource(
                        id = if (level == BonusLevel.PLATINUM) {
                            DealStrings.dealsCountPlatinum
                        } else {
                            DealStrings.dealsCount
                        },
                        count = dealsCount,
                        dealsCount,
                    ),
                )
            }
        },
    )
}

@Composable
fun RowScope.BalanceBanner(
    data: BonusLoyaltyInfo,
    onClick: () -> Unit,
) {
    val bannerModifier = Modifier
        .weight(1f)
        .height(120.dp)
        .clickable(onClick = onClick)
    // The argument order differs from LevelBanner, but the slots still put the title in content on
    // top and the value in subtitle below it.
    ShadowBanner(
        modifier = bannerModifier,
        subtitle = { balanceBannerContent(data) },
        content = { bonusTitleContent() },
        footer = {},
        side = {},
    )
}

@Composable
private fun balanceBannerContent(info: BonusLoyaltyInfo) {
    IconifiedText(
        text = with(FormatUtils) { (info.points ?: return).formatSpacedDecimal() },
        color = AppTheme.colors.accent,
        icon = BonusIcons.balanceIcon,
    )
}

@Composable
private fun bonusTitleContent() {
    SectionTitle(
        text = buildAnnotatedString {
            append(stringResource(id = RangeUi.bonusTitle))
        },
    )
}

@Composable
private fun IconifiedText(
    text: String,
    color: Color,
    icon: Int?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = text,
            style = AppTheme.typography.bannerValue,
            color = color,
        )
        WidthSpacer(4.dp)
        // return@Row ends only the Row lambda. The text and the 4dp spacer are already placed, so
        // a null icon leaves a trailing gap.
        Image(
            painter = painterResource(id = icon ?: return@Row),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
    }
}

@Composable
private fun innerTextContent(text: String) {
    CompositionLocalProvider(
        LocalContentColor provides AppTheme.colors.accent,
    ) {
        innerTextLayout(text)
    }
}

@Composable
private fun innerTextLayout(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(text = text, style = AppTheme.typography.caption)
        WidthSpacer(4.dp)
        Icon(
            painter = painterResource(id = BonusIcons.innerTextIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * Both banner titles use this one colour and style, so changing them here affects both cards.
 */
@Composable
private fun SectionTitle(text: AnnotatedString) {
    Text(
        text = text,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
    )
}

/**
 * Card with a shadow: [content] and [subtitle] are stacked at the top start,
 * [side] sits at the top end and [footer] is pushed to the bottom.
 */
@Composable
private fun ShadowBanner(
    modifier: Modifier,
    content: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    side: @Composable () -> Unit,
) {
    // The shadow comes before the background. Its default clipping for a nonzero elevation rounds
    // the background to the same 4dp shape, and the padding comes last so it sits inside the card.
    Column(
        modifier = modifier
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(4.dp),
                spotColor = AppTheme.colors.shadow,
            )
            .background(AppTheme.colors.cardBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row {
            // The weight gives the text column all the width that side() does not need, which
            // keeps side() at the end.
            Column(modifier = Modifier.weight(1f)) {
                content()
                HeightSpacer(4.dp)
                subtitle()
            }
            side()
        }
        // This pushes the footer down only because the callers fix the card height at 120dp;
        // without a fixed height there is no free space to fill.
        ColumnWeightSpacer(1f)
        footer()
    }
}
