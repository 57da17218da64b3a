/*
 * Builds a toolbar row with close and back buttons at the start, a single-line centred title that
 * takes the remaining width, and then either a share button or a fixed end spacer. Every icon
 * button goes through ToolbarIconButton, which fixes its 48 dp size and draws a disabled icon in
 * the colour passed as backgroundColor. Pressing back calls the caller's onBackClicked first.
 * Then, only when the composition's context is a FragmentActivity, it hands that activity and
 * KEYCODE_BACK to KeyEventUtils.sendKeyPress. Only the back button follows the enabled flag, so
 * close and share stay clickable.
 */
package jalrevo.toolbars

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import uikit.composition.WidthSpacer
import app.network3.KeyEventUtils
import resources.AppDimens
import app.uikit.AppIcons
import ui.theme2.AppTheme

@Composable
private fun BackButton(
    enabled: Boolean,
    iconColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    ToolbarIconButton(
        icon = AppIcons.back,
        tint = iconColor,
        backgroundColor = backgroundColor,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
private fun CloseButton(
    iconColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    ToolbarIconButton(
        icon = AppIcons.close,
        tint = iconColor,
        backgroundColor = backgroundColor,
        onClick = onClick
    )
}

@Composable
private fun NavigationButtons(
    enabled: Boolean,
    iconColor: Color,
    backgroundColor: Color,
    onClose: () -> Unit,
    onBack: () -> Unit
) {
    // Close is placed before back, so close sits at the very start of the toolbar.
    Row {
        CloseButton(
            iconColor = iconColor,
            backgroundColor = backgroundColor,
            onClick = onClose
        )
        BackButton(
            enabled = enabled,
            iconColor = iconColor,
            backgroundColor = backgroundColor,
            onClick = onBack
        )
    }
}

@Composable
private fun ShareButton(
    iconColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    ToolbarIconButton(
        icon = AppIcons.share,
        tint = iconColor,
        backgroundColor = backgroundColor,
        onClick = onClick
    )
}

@Composable
private fun TitleText(
    text: String,
    color: Color,
    modifier: Modifier
) {
    // Long titles are cut to one line ending in an ellipsis, and the text is centred within
    // whatever width the caller's modifier gives it.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = AppTheme.typography.titleMedium,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun ToolbarIconButton(
    icon: Int,
    tint: Color,
    backgroundColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(48.dp),
        enabled = enabled
    ) {
        // When the button is disabled, the icon takes backgroundColor instead of tint. The content
        // description is null, so the icon has no spoken label.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = if (enabled) tint else backgroundColor
        )
    }
}

/**
 * Passing onShareClicked shows the share button and switches the row from Start to Center
 * arrangement. actionIconColor is never drawn as a background; it only becomes the icon tint of
 * disabled buttons.
 */
@Composable
fun WebViewToolbar(
    title: String,
    enabled: Boolean,
    iconColor: Color = AppTheme.colors.onPrimary,
    titleColor: Color = AppTheme.colors.textPrimary,
    actionIconColor: Color = AppTheme.colors.iconDisabled,
    onCloseClicked: () -> Unit,
    onBackClicked: () -> Unit = {},
    onShareClicked: (() -> Unit)? = null
) {
    // This is null when the context is not a FragmentActivity, for example a ContextWrapper, and
    // then back only calls onBackClicked.
    val activity = LocalContext.current as? FragmentActivity

    // Runs the back action, then sends a hardware back key press to the activity.
    fun sendBackButtonKeyEvent() {
        onBackClicked()
        activity?.let { KeyEventUtils.sendKeyPress(it, KeyEvent.KEYCODE_BACK) }
    }

    // Modifiers apply in order, so the primary background also covers the padding and the insets.
    // The 64 dp cap limits only the inner content. For example, with a 24 dp top inset the row can
    // reach 64 + 8 + 8 + 24 = 104 dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.primary)
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .windowInsetsPadding(AppBarDefaults.topAppBarWindowInsets)
            .heightIn(max = 64.dp),
        horizontalArrangement = if (onShareClicked == null) Arrangement.Start else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The keys match what sendBackButtonKeyEvent captures, so a new activity or callback
        // produces a fresh reference rather than reusing one bound to stale values.
        val handleBack = remember(activity, onBackClicked) {
            ::sendBackButtonKeyEvent
        }

        NavigationButtons(
            enabled = enabled,
            iconColor = iconColor,
            backgroundColor = actionIconColor,
            onClose = onCloseClicked,
            onBack = handleBack
        )

        // Weight 1f gives the title all the width the buttons leave, so a long title is ellipsized
        // instead of pushing the end item out of the row.
        TitleText(
            text = title,
            color = titleColor,
            modifier = Modifier.weight(1f)
        )

        if (onShareClicked != null) {
            ShareButton(
                iconColor = iconColor,
                backgroundColor = actionIconColor,
                onClick = onShareClicked
            )
        } else {
            // The spacer takes the share button's place, so the title does not run to the row's
            // end edge.
            WidthSpacer(width = dimensionResource(AppDimens.toolbarEndSpace))
        }
    }
}
