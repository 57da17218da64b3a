/*
 * Draws a round map button that shows and toggles how the camera follows the user's location. A
 * MyLocationControlModel is created for each map and kept across recompositions. Its enabled and
 * follow-state channels are collected into Compose state, so each new value recomposes the button
 * with a matching icon and tint. Clicks are passed to the model's onClicked, and the button only
 * shows what the channels report back.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.dgis.sdk.compose.map.R
import ru.dgis.sdk.compose.map.internal.collectAsState
import ru.dgis.sdk.map.CameraFollowState
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.map.MyLocationControlModel

/**
 * MyLocationComposable shows composable my location button.
 *
 * @param map Map instance.
 * @param colors Control colors theme.
 * */
@Composable
public fun MyLocationComposable(
    map: Map,
    colors: MyLocationComposableColors = MyLocationComposableDefaults.colors()
) {
    // Keyed on map, so recompositions with the same map reuse one model, while a new map instance
    // builds a new one.
    val model = remember(map) { MyLocationControlModel(map) }
    // isEnabled sets both the button's enabled flag and the icon tint below.
    val isEnabled by model.isEnabledChannel().collectAsState(model)
    val followState by model.followStateChannel.collectAsState(model)

    // OFF and FOLLOW_POSITION use the same drawable and differ only by tint, so only
    // FOLLOW_DIRECTION changes the picture. Used as an expression, this when must cover every
    // CameraFollowState value, so an added value stops this from compiling.
    val iconId =
        when (followState) {
            CameraFollowState.FOLLOW_POSITION -> R.drawable.dgis_my_location
            CameraFollowState.FOLLOW_DIRECTION -> R.drawable.dgis_follow_direction
            CameraFollowState.OFF -> R.drawable.dgis_my_location
        }

    // Being disabled outranks the follow state: for example, FOLLOW_DIRECTION while disabled is
    // still tinted with iconMyLocationDisabledColor.
    val iconColor =
        if (isEnabled) {
            when (followState) {
                CameraFollowState.OFF -> colors.iconFollowModeOffColor
                CameraFollowState.FOLLOW_POSITION -> colors.iconFollowModeOnColor
                CameraFollowState.FOLLOW_DIRECTION -> colors.iconFollowModeOnColor
            }
        } else {
            colors.iconMyLocationDisabledColor
        }

    // The enabled and disabled container colors are both backgroundColor, so the background does
    // not change when the button is disabled and only the icon tint shows that state.
    val buttonColors =
        IconButtonDefaults.filledIconButtonColors(
            containerColor = colors.backgroundColor,
            disabledContainerColor = colors.backgroundColor
        )

    FilledIconButton(
        onClick = model::onClicked,
        modifier = Modifier.shadow(2.dp, CircleShape).size(44.dp),
        enabled = isEnabled,
        shape = CircleShape,
        colors = buttonColors
    ) {
        // With contentDescription null, accessibility services get no label for this icon.
        Icon(
            imageVector = ImageVector.vectorResource(id = iconId),
            contentDescription = null,
            tint = iconColor
        )
    }
}
