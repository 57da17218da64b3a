/*
 * Small Compose building blocks for collapsed loyalty and balance banners, all colored and styled
 * from AppTheme. BaseCollapsedBanner is the card frame: it places caller-supplied title, subtitle,
 * trailing and bottom slots. The other functions supply the parts that can fill those slots:
 * status text, level badge, bonus and debt amounts, icons and a section avatar. Level-dependent
 * text, color and icons come from the BonusLevel passed in, and a null badge or icon mapping
 * simply omits that element.
 */
package cash.banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import avatars.Avatar
import avatars.AvatarSize
import com.beldevia.data.model.domain.main_page.BonusLevel
import feature.loyalty.toBadge
import feature.loyalty.toColor
import feature.loyalty.toIconRes
import app.network3.FormatUtils
import mainpage.R
import app.uikit.ComposeIconContainer
import uikit.composition.ColumnWeightSpacer
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme
import java.math.BigDecimal

@Composable
internal fun BaseCollapsedBanner(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(12.dp),
    titleField: @Composable () -> Unit,
    subtitleField: @Composable () -> Unit,
    bottomField: @Composable () -> Unit,
    trailingField: @Composable () -> Unit,
) {
    // Background is applied before padding, so the rounded card color also fills the padded area,
    // with content inset by contentPadding (12dp on every side by default).
    Column(
        modifier = modifier
            .background(
                color = AppTheme.colors.cardBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(contentPadding)
    ) {
        Row {
            // The weight makes title and subtitle take all width the trailing slot leaves, so the
            // trailing content stays pinned at the right edge.
            Column(Modifier.weight(1f)) {
                titleField()
                HeightSpacer(4.dp)
                subtitleField()
            }
            trailingField.invoke()
        }
        // Takes any leftover vertical space so the bottom slot sits at the card's lower edge when
        // the modifier gives the card more height than its content needs.
        ColumnWeightSpacer(1f)
        bottomField()
    }
}

@Composable
internal fun Status(
    count: Int,
    level: BonusLevel,
    alignment: TextAlign,
) {
    // Title and the pluralized count are drawn in different colors
    val title = buildAnnotatedString {
        withStyle(SpanStyle(color = AppTheme.colors.statusTitle)) {
            // Only PLATINUM gets its own title and plural, and every other level shares the
            // default pair.
            append(
                stringResource(
                    id = if (level == BonusLevel.PLATINUM) R.string.platinumTitle else R.string.defaultTitle
                )
            )
        }
        withStyle(SpanStyle(color = AppTheme.colors.textPrimary)) {
            // count appears twice: the first picks the plural form and the second fills the number
            // into the string, so count 1 and count 5 may yield different wordings.
            append(
                pluralStringResource(
                    id = if (level == BonusLevel.PLATINUM) R.plurals.platinumCount else R.plurals.defaultCount,
                    count,
                    count
                )
            )
        }
    }

    Text(
        text = title,
        style = AppTheme.typography.status,
        textAlign = alignment
    )
}

@Composable
internal fun SectionText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textSecondary,
    )
}

@Composable
internal fun LevelBadge(
    modifier: Modifier = Modifier,
    level: BonusLevel,
) {
    // When toBadge returns null the whole row is skipped and nothing is drawn, so the modifier has
    // no effect for that level.
    level.toBadge()?.let {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = it.getTextValue(),
                color = level.toColor(),
                style = AppTheme.typography.label,
            )
            // This inner it is the drawable id and shadows the badge; a level without an icon
            // still shows its text.
            level.toIconRes()?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}

@Composable
internal fun BrowseIcon() {
    // The drawable is drawn rotated 45 degrees and tinted with the theme icon color.
    Icon(
        painter = painterResource(R.drawable.browseIcon),
        contentDescription = null,
        modifier = Modifier.rotate(45f),
        tint = AppTheme.colors.iconTint
    )
}

@Composable
internal fun BonusBalance(count: BigDecimal) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = with(FormatUtils) { count.formatSpacedDecimal() },
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )
        WidthSpacer(4.dp)
        Image(
            painter = painterResource(R.drawable.bonusIcon),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}

@Composable
internal fun DebtBalance(debt: BigDecimal) {
    Text(
        text = "- ${with(FormatUtils) { debt.formatRublesDecimal() }}",
        color = if (debt > BigDecimal.ZERO) AppTheme.colors.debtNegative else AppTheme.colors.textPrimary,
        style = AppTheme.typography.caption,
    )
}

@Composable
internal fun SectionLogo(
    @DrawableRes iconRes: Int,
    enabled: Boolean
) {
    // The dot on the small avatar is shown only when enabled is true, and the icon comes from the
    // given drawable resource.
    Avatar(
        showDot = enabled,
        size = AvatarSize.SMALL,
        backgroundColor = AppTheme.colors.avatarBackground,
        iconTint = AppTheme.colors.avatarText,
        icon = ComposeIconContainer.ResContainer(iconRes)
    )
}
