/*
 * Draws two round zoom buttons for a map and reports their held-down state to a ZoomControlModel
 * instead of handling clicks. ZoomComposable keeps one model per map, reads each button's enabled
 * state from it as Compose state, and passes press and release callbacks into ZoomButton.
 * ZoomButton watches its own interaction source and turns each change in pressed state into one of
 * those callbacks, so the model learns when a button goes down and when it comes up.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.dgis.sdk.compose.map.R
import ru.dgis.sdk.compose.map.internal.collectAsState
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.map.ZoomControlButton
import ru.dgis.sdk.map.ZoomControlModel

@Composable
private fun ZoomButton(
    @DrawableRes iconId: Int,
    colors: ZoomComposableColors,
    isEnabled: Boolean,
    onPress: () -> Unit,
    onRelease: () -> Unit,
) {
    // Remembered so the same source stays linked to the button across recompositions; the pressed
    // state below is read from it.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the icon tint marks a disabled button, because the container keeps the background color
    // in both states.
    val iconColor = if (isEnabled) colors.iconColor else colors.iconZoomDisabledColor
    // Observing press
    val isPressed by interactionSource.collectIsPressedAsState()

    // Handle press and release
    LaunchedEffect(isPressed) {
        // The effect restarts each time isPressed changes, so every change makes exactly one call.
        // On first composition isPressed is false, so onRelease runs once before any touch.
        if (isPressed) {
            onPress()
        } else {
            onRelease()
        }
    }

    val shape = CircleShape
    val buttonColors =
        IconButtonDefaults.filledIconButtonColors(
            containerColor = colors.backgroundColor,
            disabledContainerColor = colors.backgroundColor,
        )
    // onClick is empty because zooming follows press and release through the interaction source,
    // not single clicks.
    FilledIconButton(
        onClick = {},
        modifier =
            Modifier
                .size(44.dp)
                .shadow(2.dp, shape),
        enabled = isEnabled,
        shape = shape,
        colors = buttonColors,
        interactionSource = interactionSource,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(iconId),
            contentDescription = null,
            tint = iconColor,
        )
    }
}

@Composable
public fun ZoomComposable(
    map: Map,
    colors: ZoomComposableColors = ZoomComposableDefaults.colors(),
) {
    // The model is rebuilt only when a different map is passed.
    val model = remember(map) { ZoomControlModel(map) }
    val isZoomInEnabled by model.isEnabled(ZoomControlButton.ZOOM_IN).collectAsState(model)
    val isZoomOutEnabled by model.isEnabled(ZoomControlButton.ZOOM_OUT).collectAsState(model)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ZoomButton(
            iconId = R.drawable.dgis_zoom_in,
            colors = colors,
            isEnabled = isZoomInEnabled,
            onPress = { model.setPressed(ZoomControlButton.ZOOM_IN, true) },
            onRelease = { model.setPressed(ZoomControlButton.ZOOM_IN, false) },
        )
        // Leaves an 8dp gap between the two 44dp buttons.
        Spacer(modifier = Modifier.height(8.dp))
        ZoomButton(
            iconId = R.drawable.dgis_zoom_out,
            colors = colors,
            isEnabled = isZoomOutEnabled,
            onPress = { model.setPressed(ZoomControlButton.ZOOM_OUT, true) },
            onRelease = { model.setPressed(ZoomControlButton.ZOOM_OUT, false) },
        )
    }
}
