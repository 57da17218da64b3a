/*
 * Shows a round compass button over the map that turns against the camera bearing and is hidden
 * while the bearing is exactly zero. A CompassControlModel is built per map, and its bearing
 * channel is collected as Compose state. Visibility is derived from that state, so the fade
 * animation toggles only when the bearing crosses zero. A tap is handed to the model's onClicked.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.dgis.sdk.compose.map.R
import ru.dgis.sdk.compose.map.internal.collectAsState
import ru.dgis.sdk.map.CompassControlModel
import ru.dgis.sdk.map.Map

@Composable
public fun CompassComposable(
    map: Map,
    colors: CompassComposableColors = CompassComposableDefaults.colors()
) {
    // Keyed on map, so a new model is built only when a different Map is passed.
    val model = remember(map) { CompassControlModel(map) }

    val bearing = model.bearingChannel.collectAsState(model)

    // This is an exact comparison with 0.0, so any nonzero bearing, even 0.1, shows the button.
    val visible = remember(bearing) { derivedStateOf { bearing.value.value != 0.0 } }

    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Rotating by the negated bearing turns the icon against the map; for example, a bearing
        // of 90.0 rotates it by -90 degrees.
        IconButton(
            onClick = {model.onClicked()},
            modifier = Modifier
                .size(36.dp)
                .shadow(2.dp, CircleShape)
                .rotate(-bearing.value.value.toFloat()),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = colors.backgroundColor,
                disabledContainerColor = colors.backgroundColor
            ),
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.dgis_compass),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}
