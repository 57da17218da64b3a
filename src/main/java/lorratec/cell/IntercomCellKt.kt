/*
 * Renders one intercom entry as a clickable camera preview with a play icon over it, then a row
 * with the title, an optional subtitle and the action buttons, plus an error line when opening has
 * failed. IntercomCell is the only public entry point and passes its arguments down to the private
 * composables, which keep no state of their own. IntercomOpenState decides the text, icon and
 * enabled flag of the open button. The click callbacks that take a String always receive the
 * intercomId given to the cell, so the caller can tell which intercom was tapped.
 */
package lorratec.cell

import buttons.Button
import buttons.ButtonSize
import buttons.ButtonStyle
import buttons.ButtonWithIcon
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import app.html.BrushBox
import uikit.composition.VerticalSpacer
import logging.Logger
import resources.R
import theme.AppTheme
import theme.ShapePalette
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The nullable flags and onWidgetClick control what is shown: the widget button needs both
 * widgetFlag and onWidgetClick to be non-null, and the title indicator appears only when
 * titleIconFlag is false.
 */
@Composable
fun IntercomCell(
    modifier: Modifier,
    intercomId: String,
    previewUrl: String,
    title: String,
    subtitle: String?,
    titleIconFlag: Boolean?,
    intercomOption: IntercomOpenState,
    widgetFlag: Boolean?,
    onPreviewClick: () -> Unit,
    onOpenClick: (String) -> Unit,
    onWidgetClick: ((String) -> Unit)?,
) {
    // The caller's modifier is chained after the cell's own full-width, wrap-height sizing, so it
    // can add padding or further constraints on top of them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier)
    ) {
        PlayablePreview(
            previewUrl = previewUrl,
            onPreviewClick = onPreviewClick,
        )

        VerticalSpacer(12.dp)

        IntercomInfo(
            intercomId = intercomId,
            title = title,
            subtitle = subtitle,
            titleIconFlag = titleIconFlag,
            state = intercomOption,
            widgetFlag = widgetFlag,
            onOpenClick = onOpenClick,
            onWidgetClick = onWidgetClick,
        )

        // The error line is extra to the button's own error text and icon, so an Error state
        // changes both the button and the space below the row.
        if (intercomOption is IntercomOpenState.Error) {
            VerticalSpacer(8.dp)
            ErrorLabel()
        }
    }
}

@Composable
private fun PlayablePreview(
    previewUrl: String,
    onPreviewClick: () -> Unit
) {
    // The click handler sits on the Box, so taps on the preview image and on the play icon drawn
    // over it both reach onPreviewClick.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onPreviewClick() },
    ) {
        // The aspect ratio of 1.7 sets the preview's height from the available width, so a 340 dp
        // wide cell gets a preview 200 dp tall.
        SubcomposeAsyncImage(
            model = previewUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7f)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        ) {
            // The shimmer stands in for the preview until it has loaded
            if (painter.state is AsyncImagePainter.State.Loading) {
                ShimmerPlaceholder()
            } else {
                SubcomposeAsyncImageContent()
            }
        }
        // The play icon is only drawn over the preview; its alignment centres it on the Box,
        // whatever image has loaded.
        Image(
            painter = painterResource(R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(48.dp),
            colorFilter = ColorFilter.tint(color = AppTheme.colors.iconTint)
        )
    }
}

@Composable
private fun ShimmerPlaceholder() {
    // The height is fixed at 200 dp and does not follow the preview's aspect ratio.
    BrushBox(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        brush = ShapePalette.spacing.medium
    )
}

/**
 * A disabled widget button stays visible with a different icon, and the trailing block drops taps
 * instead of passing them on.
 */
@Composable
private fun WidgetButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val label = stringResource(R.string.widget)
    val icon = if (enabled) R.drawable.ic_widget_enabled else R.drawable.ic_widget_disabled
    ButtonWithIcon(
        text = label,
        icon = icon,
        size = ButtonSize.SMALL,
    ) {
        if (enabled) {
            onClick()
        }
    }
}

@Composable
private fun ErrorLabel() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.textPrimary,
        )
        Text(
            text = stringResource(R.string.open_error),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * The open button is always shown; the widget button is added to its left only when both
 * widgetFlag and onWidgetClick are non-null, otherwise the open button stands alone.
 */
@Composable
private fun IntercomActions(
    intercomId: String,
    state: IntercomOpenState,
    widgetFlag: Boolean?,
    onOpenClick: (String) -> Unit,
    onWidgetClick: ((String) -> Unit)?,
) {
    if (widgetFlag != null && onWidgetClick != null) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WidgetButton(
                enabled = widgetFlag,
                onClick = { onWidgetClick(intercomId) },
            )

            OpenButton(
                intercomId = intercomId,
                state = state,
                onOpenClick = onOpenClick,
            )
        }
    } else {
        OpenButton(
            intercomId = intercomId,
            state = state,
            onOpenClick = onOpenClick,
        )
    }
}

@Composable
private fun IntercomInfo(
    intercomId: String,
    title: String,
    subtitle: String?,
    titleIconFlag: Boolean?,
    state: IntercomOpenState,
    widgetFlag: Boolean?,
    onOpenClick: (String) -> Unit,
    onWidgetClick: ((String) -> Unit)?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // With weight 1 the text column takes whatever width is left after the action buttons have
        // been measured, so long titles wrap or shrink and do not push the buttons out.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            IntercomTitle(title, titleIconFlag)

            VerticalSpacer(4.dp)

            // A null subtitle renders nothing and is only logged, but the 4 dp spacer above it is
            // still laid out.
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

        IntercomActions(
            intercomId = intercomId,
            state = state,
            widgetFlag = widgetFlag,
            onOpenClick = onOpenClick,
            onWidgetClick = onWidgetClick,
        )
    }
}

@Composable
private fun IntercomTitle(
    title: String,
    titleIconFlag: Boolean?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // With fill set to false the title may shrink to make room for the indicator but does not
        // stretch, so the indicator sits right after the text.
        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = false),
            style = AppTheme.typography.title,
        )
        // The indicator appears only for false; both true and null fall into the empty branch.
        when (titleIconFlag) {
            false -> Image(
                painter = painterResource(R.drawable.ic_title_indicator),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.accent),
            )

            else -> {}
        }
    }
}

@Composable
private fun OpenButton(
    modifier: Modifier = Modifier,
    intercomId: String,
    state: IntercomOpenState,
    onOpenClick: (String) -> Unit,
) {
    // This when is an expression with no else, so it must cover Pending, Opened, Closed and Error;
    // the Opened text formats state.timer into its string.
    val text = when (state) {
        is IntercomOpenState.Pending -> stringResource(R.string.open_pending)
        is IntercomOpenState.Opened -> stringResource(R.string.opened_timer, state.timer)
        is IntercomOpenState.Closed -> stringResource(R.string.open)
        is IntercomOpenState.Error -> stringResource(R.string.open_error_action)
    }

    // Closed is the only state that sets enabled to true, so Pending, Opened and Error all pass
    // enabled as false.
    val isClosed = state is IntercomOpenState.Closed

    Button(
        modifier = modifier,
        icon = when {
            // Closed gets the open icon and Error the failed icon, while Pending and Opened show
            // text only.
            isClosed -> R.drawable.ic_open
            state is IntercomOpenState.Error -> R.drawable.ic_open_failed
            else -> null
        },
        size = ButtonSize.SMALL,
        style = ButtonStyle.SECONDARY,
        onClick = { onOpenClick(intercomId) },
        enabled = isClosed,
        innerPadding = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
    ) {
        Text(
            text = text,
            style = AppTheme.typography.body,
        )
    }
}
