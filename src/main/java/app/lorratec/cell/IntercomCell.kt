/*
 * Renders a Compose card for one intercom: a clickable preview image with a play badge, a row with
 * the title, subtitle and action button, and an error label below. IntercomCell is the entry point
 * and passes the same IntercomOpenState to both the button and the error-label check. The button's
 * text, icon and enabled flag all come from that state. Clicking the button returns the intercom
 * id to the caller, while clicking the preview calls a callback with no arguments.
 */
package app.lorratec.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.logging.Logger
import app.premises.R
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import ui.theme2.AppTheme
import ui.theme2.shapes
import app.button.Button
import app.button.ButtonSize
import app.button.ButtonStyle
import uikit.composition.VerticalSpacer
import uikit.composition.shimmerSpec

/**
 * Shows an icon and a caption, both tinted with the theme's error colour and 12dp apart;
 * IntercomCell only adds it when the state is Error.
 */
@Composable
private fun renderErrorLabel() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_ds_19_24_bad_quality),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.textError,
        )

        Text(
            text = stringResource(R.string.intercom_disconnected_async),
            color = AppTheme.colors.textError,
            style = AppTheme.typography.caption,
        )
    }
}

@Composable
fun IntercomCell(
    modifier: Modifier,
    intercomId: String,
    previewUrl: String,
    title: String,
    subtitle: String?,
    isPlayable: Boolean?,
    intercomOption: IntercomOpenState,
    onPreviewClick: () -> Unit,
    onActionClick: (intercomId: String) -> Unit,
) {
    // The caller's modifier is chained after the default sizing, so it adds to the full-width,
    // content-height layout rather than replacing it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier),
    ) {
        renderPlayablePreview(
            url = previewUrl,
            onClick = onPreviewClick,
        )
        VerticalSpacer(height = 12.dp)
        renderIntercomInfo(
            intercomId = intercomId,
            title = title,
            subtitle = subtitle,
            isPlayable = isPlayable,
            state = intercomOption,
            onActionClick = onActionClick,
        )
        // This check and the Error branch in renderOpenButton read the same state, so an error
        // shows the retry text and rotate icon on the button as well as this label underneath.
        if (intercomOption is IntercomOpenState.Error) {
            VerticalSpacer(height = 8.dp)
            renderErrorLabel()
        }

    }
}

@Composable
private fun renderIntercomInfo(
    intercomId: String,
    title: String,
    subtitle: String?,
    isPlayable: Boolean?,
    state: IntercomOpenState,
    onActionClick: (intercomId: String) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // weight(1f) gives the text column only the width left after the button is measured, so
        // long titles and subtitles wrap instead of pushing the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            renderIntercomTitle(
                title = title,
                isPlayable = isPlayable,
            )
            VerticalSpacer(height = 4.dp)
            // A null subtitle draws no text, but the 4dp spacer above is still added and a log
            // line is written.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
            } else {
                Logger.log("Subtitle is null")
            }
        }
        renderOpenButton(
            intercomId = intercomId,
            state = state,
            onClick = onActionClick,
        )
    }
}

@Composable
private fun renderIntercomTitle(
    title: String,
    isPlayable: Boolean?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = false),
            style = AppTheme.typography.title,
        )
        // The error icon is only shown when the preview is known to be unplayable
        val isBroken = (isPlayable == false)
        // A null isPlayable is treated like true, so no icon is drawn.
        if (isBroken) {
            Image(
                painter = painterResource(R.drawable.ic_ds_16_16_error),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.iconError),
            )
        }
    }
}

@Composable
private fun renderOpenButton(
    modifier: Modifier = Modifier,
    intercomId: String,
    state: IntercomOpenState,
    onClick: (intercomId: String) -> Unit,
) {
    // The when expression must cover every case, so a new IntercomOpenState subtype will not
    // compile until it gets a label here. Only Opened passes its timer value into a formatted
    // string.
    val text = when (state) {
        is IntercomOpenState.Pending -> stringResource(R.string.open_async)
        is IntercomOpenState.Opened -> stringResource(
            R.string.disable_timer_async,
            state.timer
        )

        is IntercomOpenState.Closed -> stringResource(R.string.open_intercom_async)
        is IntercomOpenState.Error -> stringResource(R.string.retry_async)
    }
    // The button is enabled only for Closed, so Pending, Opened and Error all render as disabled.
    val isEnable = state is IntercomOpenState.Closed
    // Closed gets the lock icon and Error the rotate icon; for Pending and Opened, a null icon
    // leaves the button as text only.
    val iconRes = when(state) {
        is IntercomOpenState.Closed -> R.drawable.ic_ds_24_24_lock
        is IntercomOpenState.Error -> R.drawable.ic_ds_24_24_rotate
        else -> null
    }
    Button(
        modifier = modifier,
        contentPadding = PaddingValues(),
        icon = iconRes,
        size = ButtonSize.SMALL,
        style = ButtonStyle.SECONDARY,
        enabled = isEnable,
        onClick = { onClick(intercomId) },
        content = {
            Text(
                text = text,
                style = AppTheme.typography.body,
            )
        },
    )
}

@Composable
private fun renderPlayablePreview(
    url: String?,
    onClick: () -> Unit,
) {
    // The clickable sits on the Box, so taps on the play badge and on the image both call onClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick() },
    ) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(17f / 10f)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.FillBounds,
        )
        // The badge is centred on the Box, which wraps to the image's height, so it stays over the
        // middle of the preview.
        Image(
            painter = painterResource(R.drawable.ic_ds_24_24_play),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(48.dp, 48.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconOnMedia),
        )
    }
}

@Composable
private fun renderShimmerPlaceholder() {
    // Draws a full-width, 200dp-high shimmer block clipped to the theme's sheet shape.
    shimmerSpec(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        shape = shapes.sheetShape,
    )
}
