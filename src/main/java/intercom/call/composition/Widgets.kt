/*
 * Composable widgets for an intercom call screen: circular icon buttons with a caption, a
 * door-open control that draws each IntercomOpenState differently, a title block and a wide open
 * button. ToggleFab chooses its icon and colors from its selected flag and hands the drawing to
 * ActionFab, which puts a Material circular button above a text label. OpenFab and OpenButton map
 * the same four states to caption text and are enabled only for Closed. IntercomTitle adds
 * ErrorLabel with the state's timer when the state is Error.
 */
package intercom.call.composition

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button as MaterialButton
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.Button
import app.button.ButtonSize
import app.intercom.screen.ButtonVariant
import app.intercom5.IconRes
import app.intercom5.StringRes
import button.components.RoundButton
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomOpenState.Closed
import com.beldevia.data.model.domain.lorratec.IntercomOpenState.Error
import com.beldevia.data.model.domain.lorratec.IntercomOpenState.Opened
import com.beldevia.data.model.domain.lorratec.IntercomOpenState.Pending
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme

/**
 * Holds no toggle state of its own: the click reports the negated selected value, so the caller
 * must pass the new value back as selected before the icon and colors change. Selected gives an
 * accent background with text-colored content, and unselected gives the reverse.
 */
@Composable
fun ToggleFab(
    @DrawableRes checkedIconRes: Int,
    @DrawableRes uncheckedIconRes: Int,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    variant: ButtonVariant = ButtonVariant.NORMAL,
    backgroundColor: Color = if (selected) AppTheme.colors.accent else AppTheme.colors.text,
    onToggle: (Boolean) -> Unit,
) {
    val contentColor = if (selected) AppTheme.colors.text else AppTheme.colors.accent
    val iconRes = if (selected) checkedIconRes else uncheckedIconRes
    ActionFab(
        iconRes = iconRes,
        text = text,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        enabled = enabled,
        variant = variant,
        onClick = { onToggle(!selected) },
    )
}

@Composable
fun ActionFab(
    @DrawableRes iconRes: Int,
    text: String,
    backgroundColor: Color,
    contentColor: Color = AppTheme.colors.text,
    enabled: Boolean = true,
    variant: ButtonVariant = ButtonVariant.NORMAL,
    onClick: () -> Unit,
) {
    // When disabled, the icon tint and the background both drop to half alpha. For example, a
    // fully opaque contentColor becomes alpha 0.5.
    val iconColor = if (enabled) contentColor else contentColor.copy(alpha = 0.5f)
    val disabledBgColor = backgroundColor.copy(alpha = 0.5f)
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // defaultMinSize uses the same variant size for width and height, so with CircleShape the
        // button is at least a circle of that diameter. Larger content can still make it grow.
        MaterialButton(
            onClick = onClick,
            modifier = Modifier.defaultMinSize(
                minWidth = variant.buttonSize,
                minHeight = variant.buttonSize,
            ),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                disabledBackgroundColor = disabledBgColor,
                disabledContentColor = AppTheme.colors.disabledText,
            ),
            enabled = enabled,
        ) {
            // The explicit tint takes precedence over the disabledContentColor from
            // ButtonDefaults, so the icon is dimmed by iconColor.
            Icon(
                modifier = Modifier.size(variant.iconSize),
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = iconColor,
            )
        }
        // The caption sits 12dp below the button and keeps the normal text color even when the
        // button is disabled.
        Text(
            text = text,
            color = AppTheme.colors.text,
            style = AppTheme.typography.button,
        )
    }
}

@Composable
fun OpenFab(
    state: IntercomOpenState,
    openAction: () -> Unit,
) {
    // This when has no else branch, so it must cover every subtype of the sealed state. Adding a
    // new state needs a branch here and in the other when blocks in this file.
    val text = when (state) {
        is Pending -> stringResource(StringRes.pending)
        is Opened -> stringResource(StringRes.opened)
        is Closed -> stringResource(StringRes.closed)
        is Error -> stringResource(StringRes.error)
    }
    // Pending, Opened and Error all disable the button, so the button is enabled only in Closed.
    val enabled = state is Closed

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RoundButton(
            enabled = enabled,
            sizeFactor = ButtonSize.EXTRA_LARGE,
            onClick = openAction,
        ) {
            // Pending shows a 24dp spinner and Opened shows state.timer as a plain number. Closed
            // and Error each show an icon tinted with onAccent.
            when (state) {
                is Pending -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = AppTheme.colors.onAccent,
                        strokeWidth = 4.dp,
                    )
                }
                is Opened -> {
                    Text(
                        text = state.timer.toString(),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.text,
                    )
                }
                is Closed -> {
                    Icon(
                        painter = painterResource(IconRes.closed),
                        contentDescription = null,
                        tint = AppTheme.colors.onAccent,
                    )
                }
                is Error -> {
                    Icon(
                        painter = painterResource(IconRes.error),
                        contentDescription = null,
                        tint = AppTheme.colors.onAccent,
                    )
                }
            }
        }
        Text(text, color = AppTheme.colors.text, style = AppTheme.typography.button)
    }
}

/**
 * With a null subtitle, neither the 8dp spacer nor the subtitle text is drawn. Because state
 * defaults to null, the error label appears only when the caller passes an Error.
 */
@Composable
fun IntercomTitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    state: IntercomOpenState? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            color = AppTheme.colors.text,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        if (subtitle != null) {
            HeightSpacer(8.dp)
            Text(
                text = subtitle,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.subtitle,
                textAlign = TextAlign.Center
            )
        }
        if (state is Error) {
            HeightSpacer(24.dp)
            ErrorLabel(state.timer)
        }
    }
}

@Composable
fun ErrorLabel(timer: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(
            painter = painterResource(IconRes.errorLabel),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.error
        )
        Text(
            stringResource(StringRes.timerError, timer),
            color = AppTheme.colors.error,
            style = AppTheme.typography.button,
        )
    }
}

@Composable
fun OpenButton(
    modifier: Modifier = Modifier,
    state: IntercomOpenState,
    openAction: () -> Unit,
) {
    // Reading LocalConfiguration here means the composable recomposes when the orientation
    // changes.
    val orientation = LocalConfiguration.current.orientation
    val buttonModifier = when (orientation) {
        // In landscape the button gets a fixed 330dp width. Portrait and any other orientation
        // value fall through to full width.
        Configuration.ORIENTATION_LANDSCAPE -> Modifier.width(330.dp)
        else -> Modifier.fillMaxWidth()
    }

    // Unlike OpenFab, the timer of an Opened state is formatted into the caption through
    // openedTimer rather than shown inside the button.
    val text = when (state) {
        is Pending -> stringResource(StringRes.pending)
        is Opened -> stringResource(StringRes.openedTimer, state.timer)
        is Closed -> stringResource(StringRes.closed)
        is Error -> stringResource(StringRes.error)
    }

    val enabled = state is Closed
    // Pending and Opened pass a null icon, while Closed and Error pass their own icons.
    val icon = when (state) {
        is Closed -> IconRes.closed
        is Error -> IconRes.error
        else -> null
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // PaddingValues takes start, top, end and bottom in that order, giving 20dp on both sides
        // and the bottom and none on top.
        Button(
            modifier = buttonModifier,
            paddingValues = PaddingValues(20.dp, 0.dp, 20.dp, 20.dp),
            iconRes = icon,
            isEnabled = enabled,
            doOnClick = { openAction() },
            size = ButtonSize.LARGE,
        ) {
            Text(text = text)
        }
    }
}
