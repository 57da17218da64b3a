/*
 * Renders payment-method choices as selectable radio rows, plus a small fill hint and a loyalty
 * promo banner. PayWayCellV2 hands a PaymentTypeUi to RadioCell, which lays out a CommonCell with
 * a display-only radio button in front, the title, and a PayBadge at the end. PayBadge shows
 * either a bonus-balance tag for the loyalty type or the item's image. Enabled state is applied in
 * two ways: RadioCell's click handler ignores taps, and withEnabledAlpha dims the content.
 */
package payway.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import cell.CommonCell
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import app.network3.FormatUtils
import resources.DrawableIds
import resources.StringIds
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import ui.theme2.AppTheme
import app.uikit.TextBanner
import app.uikit.UiInfo
import java.math.BigDecimal

/**
 * Holds no selection state of its own: the row reads item.selected and reports a tap with the same
 * item, so the caller must update the list for the selection to move.
 */
@Composable
fun PayWayCellV2(
    item: PaymentTypeUi,
    onClick: (PaymentTypeUi) -> Unit
) {
    RadioCell(
        text = stringResource(item.name),
        selected = item.selected,
        enabled = item.enabled,
        content = {
            PayBadge(ui = item)
        },
        onClick = { onClick(item) }
    )
}

@Composable
private fun RadioCell(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // The whole cell is the tap target, and the radio button inside has no handler, so every tap
    // lands here.
    CommonCell(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                // Clicks are ignored while the cell is disabled
                onClick = { if (enabled) onClick() }
            )
            .padding(vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        icon = {
            RadioButtonCore(
                selected = selected,
                enabled = enabled
            )
        },
        TitleField = {
            Text(
                text = text,
                modifier = Modifier.withEnabledAlpha(enabled),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.body
            )
        },
        trailing = content
    )
}

@Composable
private fun RadioButtonCore(
    selected: Boolean,
    enabled: Boolean
) {
    // A null onClick makes the radio button display-only; its selected state changes only when the
    // caller recomposes with new data.
    RadioButton(
        selected = selected,
        onClick = null,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = AppTheme.colors.accent,
            unselectedColor = AppTheme.colors.outlineRidge
        )
    )
}

@Composable
private fun PayBadge(
    ui: PaymentTypeUi
) {
    val image = ui.image

    // Branch order matters: a loyalty item always gets the bonus tag, even if it also has an
    // image. A non-loyalty item with a null image shows no trailing content.
    when {
        ui.type == PaymentType.LOYALTY -> {
            BonusBadge(
                decimal = ui.balance ?: BigDecimal.ZERO,
                enabled = ui.enabled
            )
        }

        image != null -> {
            Image(
                painter = painterResource(image),
                contentDescription = null
            )
        }
    }
}

@Composable
private fun BonusBadge(
    decimal: BigDecimal,
    enabled: Boolean
) {
    // A disabled badge changes in two ways: it switches to the icon colour, and withEnabledAlpha
    // also halves its opacity.
    val contentColor = if (enabled) {
        AppTheme.colors.accent
    } else {
        AppTheme.colors.icon
    }

    Tag(
        text = with(FormatUtils) { decimal.formatSpacedDecimal() },
        tagStyle = ChipIconStyle.WithEndIcon,
        color = AppTheme.colors.outline,
        textColor = contentColor,
        cornerRadius = 20.dp,
        iconRes = DrawableIds.bonusIcon,
        textStyle = AppTheme.typography.label,
        modifier = Modifier.withEnabledAlpha(enabled)
    )
}

@Composable
fun FillNote() {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(DrawableIds.noteIcon),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = AppTheme.colors.accent
        )

        Text(
            text = stringResource(StringIds.fillNote),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.secondary
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoyaltyPromoBanner(
    onClick: () -> Unit
) {
    // Divider and Surface are emitted as siblings, so their stacking depends on the caller's
    // layout, typically a Column.
    Divider()
    Surface(
        modifier = Modifier
            .padding(vertical = 16.dp),
        shape = AppTheme.shapes.card,
        color = AppTheme.colors.surface,
        elevation = 4.dp,
    ) {
        // Turning off minimum interactive size enforcement stops Material from padding the
        // banner's button out to the standard touch-target size, which keeps the banner compact.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides false
        ) {
            TextBanner(
                subTitle = stringResource(StringIds.loyaltyPromo),
                buttonInfo = UiInfo.ButtonInfo(
                    colorScheme = ButtonStyle.SECONDARY,
                    text = stringResource(StringIds.loyaltyPromoAction),
                    action = onClick
                ),
                textStyle = AppTheme.typography.caption
            )
        }
    }
}

// Dims content of disabled items
private fun Modifier.withEnabledAlpha(
    enabled: Boolean
): Modifier = if (enabled.not()) {
    // Any disabled content renders at half opacity; a fully opaque element becomes 0.5 alpha, and
    // enabled content is returned unchanged.
    this.alpha(0.5f)
} else {
    this
}
