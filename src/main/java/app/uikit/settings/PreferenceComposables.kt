package app.uikit.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import avatars.Avatar
import avatars.AvatarSize
import app.uikit.ComposeIconContainer
import app.uikit.AppIcons
import ui.theme2.AppTheme

/**
 * Displays a basic preference for app settings.
 * The end of the row shows either the value, a chevron or a widget.
 *
 * @param title The title of the preference.
 * @param summary Optional supplementary description of the preference.
 * @param value Optional supplementary value of the preference.
 * @param icon Optional icon for the preference to be displayed. If left empty,
 * no avatar is shown in front of the title and summary.
 * @param tint Optional colour for the icon and title.
 * @param color Background colour for the preference.
 * @param enabled Whether a chevron is shown at the end instead of the widget.
 * @param paddingValues [PaddingValues] for the outer container.
 * @param widget Optional widget for interactable preferences such as a toggles or checkboxes.
 * @param onClick Lambda to be executed when this preference is clicked.
 */
@Composable
private fun basePreference(
    title: String,
    summary: String? = null,
    value: String? = null,
    icon: ComposeIconContainer? = null,
    tint: Color? = null,
    color: Color,
    enabled: Boolean = false,
    paddingValues: PaddingValues,
    widget: @Composable (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Order matters: the background and the caller's paddingValues sit outside clickable, so the
    // ripple and touch area never cover that outer padding. The 20/8 dp padding comes after
    // clickable, so it stays inside the touch area. The row is at least 56 dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 56.dp)
            .background(color = color)
            .padding(paddingValues = paddingValues)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            TintedAvatar(
                modifier = Modifier.align(Alignment.CenterVertically),
                icon = icon,
                tint = tint
            )
        }
        // weight(1f) lets the text column take all remaining width, which pushes the value or
        // widget to the row's end.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            PreferenceTitle(
                title = title,
                tint = tint
            )
            if (summary != null) {
                PreferenceSummary(summary = summary)
            }
        }
        // A non-null value takes precedence over both the chevron and the widget; neither is shown
        // while a value is given.
        if (value != null) {
            Text(
                modifier = Modifier,
                text = value,
                color = AppTheme.colors.valueColor,
                style = AppTheme.typography.valueStyle
            )
        } else {
            // Reached only when value is null. showChevron still overrides any widget passed in.
            PreferenceWidget(
                modifier = Modifier.align(Alignment.CenterVertically),
                showChevron = enabled,
                widget = widget,
            )
        }
    }
}

/**
 * Displays the title of a preference.
 *
 * @param title The title of the preference.
 * @param tint Optional colour for the title.
 */
@Composable
private fun PreferenceTitle(
    title: String,
    tint: Color?
) {
    // A null tint maps to Color.Unspecified, so the colour comes from the text style rather than
    // being forced.
    Text(
        text = title,
        color = tint ?: Color.Unspecified,
        style = AppTheme.typography.titleStyle
    )
}

/**
 * Displays the summary of a preference.
 *
 * @param summary The summary of the preference.
 */
@Composable
private fun PreferenceSummary(
    summary: String
) {
    // This bottom padding adds to the column's 4 dp spacing, leaving extra space below the
    // summary.
    Text(
        modifier = Modifier.padding(bottom = 4.dp),
        text = summary,
        color = AppTheme.colors.summaryColor,
        style = AppTheme.typography.summaryStyle
    )
}

/**
 * Displays the avatar for a preference.
 *
 * @param icon The icon to display in the avatar.
 * @param modifier [Modifier] for this composable.
 * @param tint Optional colour for the icon.
 */
@Composable
private fun TintedAvatar(
    icon: ComposeIconContainer,
    modifier: Modifier,
    tint: Color? = null
) {
    // The avatar background is the tint at 10% alpha, while the stroke uses the full tint. Without
    // a tint, the theme's avatar background is used and the stroke is left unspecified.
    val color = tint?.copy(alpha = .1f) ?: AppTheme.colors.avatarBackground
    val strokeColor = tint ?: Color.Unspecified

    Avatar(
        modifier = modifier,
        size = AvatarSize.SMALL,
        icon = icon,
        backgroundColor = color,
        iconTint = strokeColor,
    )
}

/**
 * Displays the widget for a preference. This could be a switch,
 * checkbox or even an arrow to indicate navigation.
 *
 * @param modifier [Modifier] for this composable.
 * @param showChevron Whether to show the chevron or not. Takes precedence over [widget].
 * @param widget The widget to display when no chevron is shown.
 */
@Composable
private fun PreferenceWidget(
    modifier: Modifier,
    showChevron: Boolean = false,
    widget: @Composable (() -> Unit)? = null
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd,
    ) {
        // There is no else branch: with no chevron and no widget, the Box stays empty.
        when {
            showChevron -> {
                Chevron()
            }

            widget != null -> {
                widget.invoke()
            }
        }
    }
}

/**
 * Displays an arrow to indicate navigation.
 */
@Composable
private fun Chevron() {
    Image(
        painter = painterResource(id = AppIcons.chevronRight),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Displays a divider for a preference.
 */
@Composable
fun PreferenceDivider() {
    // The end inset of 20 dp matches the row's horizontal padding.
    Divider(
        modifier = Modifier.padding(
            start = 68.dp,
            end = 20.dp
        ),
        thickness = 1.dp
    )
}

/**
 * Displays a preference for app settings.
 *
 * @param title The title of the preference.
 * @param summary Optional supplementary description of the preference.
 * @param value Optional supplementary value of the preference.
 * @param icon Optional icon for the preference to be displayed. If left empty,
 * no avatar is shown in front of the title and summary.
 * @param tint Optional colour for the icon and title.
 * @param color Optional background colour for the preference.
 * @param paddingValues [PaddingValues] for the outer container.
 * @param widget The widget to display when no value is given.
 * @param onClick Lambda to be executed when this preference is clicked.
 */
@Composable
fun Preference(
    title: String,
    summary: String? = null,
    value: String? = null,
    icon: ComposeIconContainer? = null,
    tint: Color? = null,
    color: Color = Color.Unspecified,
    paddingValues: PaddingValues = PaddingValues(),
    widget: (@Composable () -> Unit)?,
    onClick: () -> Unit
) {
    // This overload always passes enabled = false, so it never shows a chevron. The widget appears
    // only when value is null. widget has no default, so calls that omit it resolve to the other
    // overload.
    basePreference(
        title = title,
        summary = summary,
        value = value,
        icon = icon,
        tint = tint,
        color = color,
        paddingValues = paddingValues,
        onClick = onClick,
        widget = widget,
        enabled = false,
    )
}

/**
 * Displays a preference for app settings that may show a chevron.
 *
 * @param title The title of the preference.
 * @param summary Optional supplementary description of the preference.
 * @param value Optional supplementary state of the preference.
 * @param icon Optional icon for the preference to be displayed. If left empty,
 * no avatar is shown in front of the title and summary.
 * @param tint Optional colour for the icon and title.
 * @param color Optional background colour for the preference.
 * @param enabled Whether a chevron is shown at the end when no value is given.
 * @param paddingValues [PaddingValues] for the outer container.
 * @param onClick Lambda to be executed when this preference is clicked.
 */
@Composable
fun Preference(
    title: String,
    summary: String? = null,
    value: String? = null,
    icon: ComposeIconContainer? = null,
    tint: Color? = null,
    color: Color = Color.Unspecified,
    enabled: Boolean = false,
    paddingValues: PaddingValues = PaddingValues(),
    onClick: () -> Unit,
) {
    // No widget is passed here, so the end slot shows the value, the chevron when enabled, or
    // nothing.
    basePreference(
        title = title,
        summary = summary,
        value = value,
        icon = icon,
        tint = tint,
        color = color,
        paddingValues = paddingValues,
        onClick = onClick,
        enabled = enabled,
    )
}
