/*
 * Renders a button with a text label followed by an icon that carries a count badge. BadgeButton
 * passes the size, style, enabled flag and click handler on to Button and fills its content with
 * the label and BadgedIcon. BadgedIcon turns the count into badge text through toBadgeText and
 * draws a pill over the icon in the button's colors swapped. Both badge colors animate when
 * enabled changes.
 */
package app.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.components.ButtonIcon
import ui.theme2.AppTheme

@Composable
fun BadgeButton(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    text: String,
    count: Int,
    iconRes: Int,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isChecked: Boolean = false,
    doOnClick: () -> Unit
) {
    // defaultMinSize keeps the button at least as tall as the size preset while keeping whatever
    // the caller's modifier already sets.
    Button(
        modifier = modifier.defaultMinSize(minHeight = size.height),
        paddingValues = paddingValues,
        size = size,
        style = style,
        isEnabled = enabled,
        doOnClick = doOnClick
    ) {
        Text(
            text = text,
            style = size.textStyle
        )
        BadgedIcon(size, iconRes, count, enabled, style)
    }
}

@Composable
private fun BadgedIcon(
    size: ButtonSize,
    iconRes: Int,
    count: Int,
    enabled: Boolean,
    style: ButtonStyle
) {
    // A null result means no badge is drawn, so only the icon shows.
    val badgeText = count.toBadgeText()
    val badgePadding = PaddingValues(horizontal = 4.dp)
    val backgroundColors = style.backgroundColors()
    val contentColors = style.contentColors()
    // The badge swaps the button's colors: content color as background, background color as text.
    val badgeColor by animateColorAsState(
        if (enabled) contentColors.default else contentColors.disabled
    )
    val textColor by animateColorAsState(
        if (enabled) backgroundColors.default else backgroundColors.disabled
    )

    // The 20dp box sets the height for both the icon and the badge; the icon sits at the center
    // start.
    Box(
        modifier = Modifier
            .height(20.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        ButtonIcon(
            iconId = iconRes,
            size = size.iconSize,
            iconPadding = PaddingValues(start = size.spacing())
        )

        if (badgeText != null) {
            // The badge is pinned to the top start and shifted 16dp right, so it overlaps the icon
            // instead of sitting beside it.
            Text(
                text = badgeText,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp)
                    .background(color = badgeColor, shape = RoundedCornerShape(50.dp))
                    .padding(badgePadding),
                color = textColor,
                style = AppTheme.typography.caption
            )
        }
    }
}

/**
 * Examples: 0 or -3 gives null, 7 gives "7", 99 gives "99", and 100 or 250 gives "99+", so the
 * badge never shows more than three characters.
 */
private fun Int.toBadgeText(): String? = when {
    this <= 0 -> null
    this < 100 -> this.toString()
    else -> "99+"
}
