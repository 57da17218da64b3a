/*
 * Draws an intercom banner as a Compose column: a header row with a lock or unlock icon and
 * clickable titles, then a row holding an open-door text button and a square stream button.
 * IntercomBanner takes the door status and timeout from the nullable state, with CLOSED and 0 as
 * defaults, and passes them with the callbacks down to the button row. The header is drawn only
 * when the state is non-null; otherwise an error is logged and only the buttons appear. The open
 * button's label, enabled flag and icon all follow the status, so it can be clicked only while the
 * status is CLOSED.
 */
package app.intercom7

import smarthome.state.IntercomBannerState
import smarthome.state.IntercomStatus
import smarthome.state.IntercomStatus.CLOSED
import smarthome.state.IntercomStatus.ERROR
import smarthome.state.IntercomStatus.OPENED
import smarthome.state.IntercomStatus.OPENING
import app.logging.Logger
import app.resources.Drawables.CONTACTS_STREAM_CLOSE_DOOR_ICON
import app.resources.Drawables.CONTACTS_STREAM_LOCK
import app.resources.Drawables.CONTACTS_STREAM_OPEN_STREAM_ICON
import app.resources.Drawables.CONTACTS_STREAM_UNLOCK
import app.resources.Drawables.OPEN_MENU_ICON
import app.resources.Strings.CONTACTS_STREAM_DEFAULT_TIMER_CLOSE
import app.resources.Strings.CONTACTS_STREAM_ERROR
import app.resources.Strings.CONTACTS_STREAM_OPEN
import app.resources.Strings.CONTACTS_STREAM_TIMER_OPENING
import app.resources.Strings.CONTACTS_STREAM_TITLE
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.ButtonIconSettings
import app.button.ButtonShape
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.ImageButton
import app.button.textButton
import ui.theme2.AppTheme

@Composable
fun IntercomBanner(
    intercomState: IntercomBannerState?,
    modifier: Modifier = Modifier,
    onOpenClicked: () -> Unit,
    onStreamClicked: () -> Unit,
    onTitlesClicked: () -> Unit
) {
    Column(
        modifier =
            modifier
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp)
                .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        IntercomBannerContent(intercomState, onTitlesClicked)
        // With a null state the status falls back to CLOSED, so the open button still shows the
        // plain open label and stays enabled.
        val status = intercomState?.openButtonState ?: CLOSED
        // The timeout is only shown in the label when the status is OPENED, so the 0 fallback
        // never reaches the text on the null path.
        val timeout = intercomState?.timeoutOpenButton ?: 0
        IntercomBannerButtons(status, timeout, onOpenClicked, onStreamClicked)
    }
}

@Composable
private fun IntercomBannerButtons(
    status: IntercomStatus,
    timeout: Int,
    onOpenClicked: () -> Unit,
    onStreamClicked: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight is only available inside the Row's scope, so this modifier is built here; it
        // gives the open button all the width left after the stream button and the 4dp gap.
        val modifierRow =
            Modifier.weight(1f)
        OpenDoorButton(status, timeout, modifierRow, onOpenClicked)
        StreamButton(onStreamClicked)
    }
}

@Composable
private fun IntercomBannerContent(intercomState: IntercomBannerState?, onTitlesClicked: () -> Unit) {
    // When the state is null, no header is drawn, and the error is logged on each composition of
    // this branch.
    if (intercomState != null) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The lock icon shows only for CLOSED; OPENING, OPENED and ERROR all show the unlock
            // icon.
            IntercomLockIcon(intercomState.openButtonState == CLOSED)
            IntercomBannerTitles(intercomState.intercomName, onTitlesClicked)
        }
    } else {
        Logger.e("Intercom banner state is null")
    }
}

@Composable
private fun IntercomBannerTitles(subtitle: String, onClick: () -> Unit) {
    // remember keeps the same interaction source across recompositions, and indication = null
    // below means a click shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The fixed title and the intercom-name subtitle form a single click target for
    // onTitlesClicked.
    Column(
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The heading text comes from a fixed string resource, and the intercom's own name is
        // shown as the subtitle.
        IntercomNameText()
        IntercomSubtitleText(subtitle)
    }
}

@Composable
private fun IntercomLockIcon(active: Boolean) {
    val icon = if (active) CONTACTS_STREAM_LOCK else CONTACTS_STREAM_UNLOCK

    // The 20dp icon is centred on a 36dp circular background.
    Box(
        modifier = Modifier.size(36.dp).background(AppTheme.colors.backgroundLightSecondary(), AppTheme.shapes.circle),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.deprecatedIcon()
        )
    }
}

@Composable
private fun IntercomNameText() {
    Row(
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            stringResource(CONTACTS_STREAM_TITLE),
            color = AppTheme.colors.text1Active(),
            style = AppTheme.typography.h4
        )
        Icon(
            painter = painterResource(OPEN_MENU_ICON),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.deprecatedIcon()
        )
    }
}

@Composable
private fun IntercomSubtitleText(subtitle: String) {
    // Long intercom names are cut to two lines and end with an ellipsis.
    Text(
        subtitle,
        color = AppTheme.colors.text2Active(),
        style = AppTheme.typography.p2,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun OpenDoorButton(
    status: IntercomStatus,
    timeoutOpenButton: Int,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The when has no else branch and covers all four statuses, so a new IntercomStatus value must
    // be handled here before the code compiles.
    val buttonText =
        when (status) {
            CLOSED -> stringResource(CONTACTS_STREAM_OPEN)

            OPENED -> {
                // The timeout is passed as a format argument, so a timeout of 5 fills the
                // close-timer string with 5.
                stringResource(
                    CONTACTS_STREAM_DEFAULT_TIMER_CLOSE,
                    timeoutOpenButton
                )
            }

            OPENING -> stringResource(CONTACTS_STREAM_TIMER_OPENING)

            ERROR -> {
                // trim removes leading and trailing whitespace from the error text before it
                // becomes the label.
                stringResource(CONTACTS_STREAM_ERROR).trim()
            }
        }

    // The button is enabled only for CLOSED, and it shows the close-door icon only for ERROR.
    textButton(
        text = buttonText,
        modifier = modifier,
        size = ButtonSize.SMALL,
        style = ButtonStyle.PRIMARY,
        enabled = status == CLOSED,
        iconColorFilter =
            if (status == ERROR) {
                ButtonIconSettings(CONTACTS_STREAM_CLOSE_DOOR_ICON, AppTheme.colors.surfaceReversed())
            } else {
                null
            },
        onClick = onClick
    )
}

@Composable
private fun StreamButton(onClick: () -> Unit) {
    // Unlike the open button, this one has no weight, so it keeps its own SMALL size at the end of
    // the row.
    ImageButton(
        drawableId = CONTACTS_STREAM_OPEN_STREAM_ICON,
        padding = PaddingValues(0.dp),
        size = ButtonSize.SMALL,
        style = ButtonStyle.SECONDARY,
        shape = ButtonShape.SQUARE,
        onClick = onClick
    )
}
