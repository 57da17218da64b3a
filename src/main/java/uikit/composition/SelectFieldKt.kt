/*
 * Builds two clickable select fields in Compose: one shows a single value, the other shows several
 * chosen items. Both pass their content to decorationBox, which draws the shared background, an
 * optional leading icon, the content slot and a trailing icon. The multi-value field shows its
 * title as a placeholder while the list is empty. Otherwise it shows a chip for the first item and
 * a count of the rest, and the chip's remove icon calls onDelete. Disabled fields ignore clicks
 * and are drawn at half opacity.
 */
package uikit.composition

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import app.uikit.FilterStrings
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes

/**
 * onClick fires for taps on the whole field, while onDelete is wired only to the chip's remove
 * icon. onDelete gets no item argument, so the caller decides what to remove. textColor colours
 * only the empty-state title.
 */
@Composable
fun multiSelectField(
    values: List<SelectItem>,
    title: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    iconEnd: Boolean = false,
    enabled: Boolean = true,
    textColor: Color = AppTheme.colors.textPlaceholder,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) = decorationBox(
    modifier = modifier,
    enabled = enabled,
    onClick = onClick,
    iconRes = iconRes,
    iconEnd = iconEnd,
    content = {
        if (values.isEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 16.dp).weight(1f),
                color = textColor,
                style = AppTheme.typography.body,
            )
        } else {
            // weight(1f) makes the chip row fill the space between the icons, which keeps the
            // trailing icon at the right edge.
            multiSelectItemUi(
                modifier = Modifier.weight(1f),
                values = values,
                onDelete = onDelete,
            )
        }
    },
)

/**
 * showLabel is passed on as selectItemUi's enabled flag. It only hides or shows the small title
 * label and does not affect clickability.
 */
@Composable
fun singleSelectField(
    value: String,
    title: String,
    modifier: Modifier = Modifier,
    showLabel: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    iconEnd: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = decorationBox(
    modifier = modifier,
    enabled = enabled,
    onClick = onClick,
    iconRes = iconRes,
    iconEnd = iconEnd,
    content = {
        selectItemUi(
            modifier = Modifier.weight(1f),
            enabled = showLabel,
            value = value,
            title = title,
        )
    },
)

/**
 * clickable comes before padding in the chain, so taps on the padded edges also reach onClick. The
 * half-opacity alpha covers the background and everything drawn inside the row.
 */
@Composable
private fun decorationBox(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
    enabled: Boolean = true,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int?,
    iconEnd: Boolean,
) = Row(
    modifier = modifier
        .clickable(enabled = enabled, onClick = onClick)
        .alphaIfDisabled(enabled)
        .background(
            color = AppTheme.colors.fieldBackground,
            shape = ThemeShapes.sheetShape.field,
        )
        .padding(start = 12.dp, end = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The leading icon and its 12dp gap appear only when iconRes is non-null.
    iconRes?.let { iconRes ->
        selectIcon(iconRes)
        WidthSpacer(12.dp)
    }
    content()
    WidthSpacer(6.dp)
    // The trailing icon is always drawn; the flag only chooses between the active and default
    // drawables.
    iconEnd(iconEnd)
}

// Dims the field when it is disabled.
private fun Modifier.alphaIfDisabled(
    enabled: Boolean,
): Modifier =
    if (enabled) {
        this
    } else {
        alpha(0.5f)
    }

/**
 * The 14dp vertical padding around the 24dp icon gives a 52dp item, which sets the row's minimum
 * height.
 */
@Composable
private fun iconEnd(iconEnd: Boolean) = Icon(
    painter = painterResource(
        id = if (iconEnd) AppIcons.endIconActive else AppIcons.endIconDefault,
    ),
    contentDescription = null,
    modifier = Modifier
        .padding(vertical = 14.dp)
        .size(24.dp),
    tint = AppTheme.colors.iconTint,
)

@Composable
private fun selectIcon(@DrawableRes iconRes: Int) = Icon(
    painter = painterResource(iconRes),
    contentDescription = null,
    modifier = Modifier.size(24.dp),
    tint = AppTheme.colors.iconTint,
)

/**
 * Without a label the value is framed by 16dp above and below. With a label, the label (with 4dp
 * padding on each side) sits on top and the bottom gap shrinks to 8dp.
 */
@Composable
private fun selectItemUi(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    value: String,
    title: String,
) {
    // The label shows only when labels are enabled and a value exists. For example, value "" hides
    // the label, shows the title in the placeholder colour and uses 16dp spacers.
    val showLabel =
        enabled &&
            value != ""
    // An empty value falls back to the title, so the field never renders blank text.
    val valueText =
        value.ifEmpty {
            title
        }
    val valueColor =
        if (value == "") {
            AppTheme.colors.textPlaceholder
        } else {
            AppTheme.colors.textPrimary
        }
    val spacerHeight = (if (showLabel) 8 else 16).dp
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showLabel) {
            label(title)
        } else {
            HeightSpacer(16.dp)
        }
        Text(
            text = valueText,
            style = AppTheme.typography.body,
            color = valueColor,
        )
        HeightSpacer(spacerHeight)
    }
}

@Composable
private fun label(text: String) = Text(
    modifier = Modifier.padding(vertical = 4.dp),
    text = text,
    style = AppTheme.typography.label,
    color = AppTheme.colors.textLabel,
)

@Composable
private fun multiSelectItemUi(
    values: List<SelectItem>,
    modifier: Modifier,
    onDelete: () -> Unit,
) = if (values.isNotEmpty()) {
    Row(
        modifier = modifier.padding(vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only values[0] gets a chip. With fill = false the chip can shrink, which keeps the count
        // text visible.
        firstItemUi(
            value = values[0],
            onClick = onDelete,
            modifier = Modifier
                .weight(weight = 1f, fill = false),
        )
        if (values.size > 1) {
            WidthSpacer(12.dp)
            // The count excludes the chip's item: with 3 values the string is formatted with 2.
            Text(
                text = stringResource(
                    id = FilterStrings.moreCount,
                    values.size - 1,
                ),
                style = AppTheme.typography.body,
                color = AppTheme.colors.accent,
            )
        }
    }
} else {
    Unit
}

@Composable
private fun firstItemUi(
    modifier: Modifier = Modifier,
    value: SelectItem,
    onClick: () -> Unit,
) = Row(
    modifier = modifier
        .background(
            color = AppTheme.colors.chipBackground,
            shape = CircleShape,
        )
        .padding(8.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // A single line with an ellipsis lets a long title truncate before it pushes the remove icon
    // out of the chip.
    Text(
        modifier = Modifier
            .weight(weight = 1f, fill = false),
        text = value.title,
        style = AppTheme.typography.chip,
        color = AppTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    WidthSpacer(8.dp)
    Icon(
        painter = painterResource(AppIcons.remove),
        contentDescription = null,
        modifier = Modifier
            .size(16.dp)
            .clickable { onClick() },
        tint = AppTheme.colors.accent,
    )
}
