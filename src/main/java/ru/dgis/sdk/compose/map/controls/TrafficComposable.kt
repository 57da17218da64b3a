/*
 * Draws a round map button that shows the traffic score and lets the user switch traffic on or
 * off. TrafficComposable creates a TrafficControlModel for the map and collects its state. It
 * passes the score and status to Traffic, which picks the colors and shows either the score or an
 * icon, plus a spinner while loading. Clicks go back to the model through onClicked, and
 * toTrafficColor maps a score to one of three colors from TrafficColors.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.dgis.sdk.compose.map.R
import ru.dgis.sdk.compose.map.internal.collectAsState
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.traffic.TrafficControlModel
import ru.dgis.sdk.traffic.TrafficControlStatus

/**
 * Fills the button's width with a shadowed circle and centers the score number in it at 18sp.
 */
@Composable
private fun TrafficScoreText(score: Int, backgroundColor: Color, textColor: Color) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(3.dp, CircleShape)
            .background(backgroundColor, CircleShape)
    ) {
        Text(
            text = score.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontSize = 18.sp
        )
    }
}

/**
 * Used when there is no score: shows the traffic vector drawable, tinted, with no content
 * description.
 */
@Composable
private fun NoTrafficScoreIcon(iconColor: Color) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.dgis_traffic_icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = iconColor
        )
    }
}

/**
 * The angle runs linearly from 0 to 360 over 2000 ms and restarts, so the 30-degree arc makes one
 * full turn every two seconds.
 */
@Composable
private fun TrafficLoadingAnimation(spinnerColor: Color) {
    val transition = rememberInfiniteTransition(label = "TrafficLoadingTransition")
    val animatedAngle by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "TrafficLoadingTransition"
    )
    Canvas(modifier = Modifier.fillMaxWidth()) {
        // A short arc rotating around the button while the traffic state is loading.
        drawArc(
            color = spinnerColor,
            startAngle = animatedAngle,
            sweepAngle = 30f,
            useCenter = false,
            style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
        )
    }
}

@Composable
private fun Traffic(
    score: Int?,
    status: TrafficControlStatus,
    onClick: () -> Unit,
    colors: TrafficColors = TrafficComposableDefaults.colors(),
) {
    // HIDDEN returns before IconButton, so nothing is drawn and no space is taken.
    if (status == TrafficControlStatus.HIDDEN) {
        return
    }
    // Only DISABLED with a score tints the whole button. For example, DISABLED with score 5 gives
    // mediumTrafficScoreColor. ENABLED instead tints the inner score circle further down.
    val backgroundColor = if (status == TrafficControlStatus.DISABLED && score != null) {
        toTrafficColor(score, colors)
    } else {
        colors.backgroundColor
    }
    // LOADING and DISABLED both count as not enabled here, so while loading the score text and
    // icon use the disabled colors.
    val trafficEnabled = status == TrafficControlStatus.ENABLED
    IconButton(
        onClick = { onClick() },
        modifier = Modifier
            .size(48.dp)
            .shadow(2.dp, CircleShape)
            .background(backgroundColor, CircleShape)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp)
        ) {
            // A null score means the model has no value, so the icon replaces the number.
            if (score != null) {
                TrafficScoreText(
                    score = score,
                    backgroundColor = if (trafficEnabled) toTrafficColor(score, colors) else colors.backgroundColor,
                    textColor = if (trafficEnabled) {
                        colors.scoreTextColorIfTrafficEnabled
                    } else {
                        colors.scoreTextColorIfTrafficDisabled
                    }
                )
            } else {
                NoTrafficScoreIcon(
                    iconColor = if (trafficEnabled) {
                        colors.noScoreIconColorIfTrafficEnabled
                    } else {
                        colors.noScoreIconColorIfTrafficDisabled
                    }
                )
            }
        }
        // The spinner comes after the inner Box inside IconButton, so the arc is drawn over the
        // score or icon.
        if (status == TrafficControlStatus.LOADING) {
            TrafficLoadingAnimation(colors.spinnerColorIfTrafficLoading)
        }
    }
}

@Composable
fun TrafficComposable(
    map: Map,
    colors: TrafficColors = TrafficComposableDefaults.colors(),
) {
    // Keyed on map, so a new model is built only when the map instance changes, and recompositions
    // reuse it.
    val model = remember(map) { TrafficControlModel(map) }
    // Each new value from stateChannel updates state and recomposes Traffic with the new score and
    // status.
    val state by model.stateChannel.collectAsState(model)
    Traffic(
        score = state.score,
        status = state.status,
        onClick = { model.onClicked() },
        colors = colors
    )
}

/**
 * Shows the ENABLED state with no score, which draws the icon in noScoreIconColorIfTrafficEnabled.
 */
@Composable
private fun TrafficPreview() {
    Traffic(
        score = null,
        status = TrafficControlStatus.ENABLED,
        onClick = {},
        colors = TrafficComposableDefaults.colors()
    )
}

// Scores up to 3 are low traffic, up to 6 medium, anything above is high.
private fun toTrafficColor(score: Int, colors: TrafficColors): Color {
    // Bounds are inclusive: 3 is low, 4 and 6 are medium, 7 is high. Zero and negative scores also
    // fall into low.
    if (score <= 3) {
        return colors.lowTrafficScoreColor
    }
    if (score <= 6) {
        return colors.mediumTrafficScoreColor
    }
    return colors.highTrafficScoreColor
}
