/*
 * Draws an animated tooltip bubble from a TooltipState. Its opacity fades over 500 ms and its
 * position animates toward state.popupArrowAlignment. Nothing is drawn until the state has both
 * data and anchor coordinates. The Column reports its own placement back through
 * setContainerCoordinates, and the arrow drawn behind it comes from state.createArrowPath.
 * Clicking the bubble or the dismiss icon calls state.hide.
 */
package app.tooltip

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme2.AppTheme

/**
 * Tooltip component that displays a popup message with optional title, subtitle and dismiss icon.
 *
 * @param state The state object that encapsulates the tooltip's displayed properties.
 *
 * Usage:
 * ```
 * TooltipContent(state = TooltipState())
 * ```
 *
 * @see TooltipState
 */
@Composable
fun TooltipContent(
    state: TooltipState
) {
    val tooltipData = state.data
    // While visibility is strictly between 0 and 1 the bubble is still drawn, so hiding plays the
    // fade before the early return below is reached.
    val visibility by animateFloatAsState(
        targetValue = if (state.isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 500)
    )

    var targetOffsetValue = state.popupArrowAlignment

    val valueOffset = Offset(
        x = targetOffsetValue.x.toFloat(),
        y = targetOffsetValue.y.toFloat()
    )

    // Both animations are declared before the early return so their remembered values survive
    // while the bubble is hidden. If they came after it, reappearing would start at the target
    // without animating.
    val animateOffset by animateOffsetAsState(
        targetValue = valueOffset
    )

    // The !! below relies on this check of layoutCoordinates.
    if (visibility == 0f || tooltipData == null || state.layoutCoordinates == null) return

    // Caps height at 80% of the anchor's pixel height, converted to dp. For example, a 1000 px
    // anchor allows 800 px.
    val maxHeight = with(LocalDensity.current) { (state.layoutCoordinates!!.size.height * 0.8f).toDp() }

    val tooltipShape = RoundedCornerShape(8.dp)

    val tooltipColor = AppTheme.colors.surfaces
        .copy(alpha = 0.9f)

    Column(
        modifier = Modifier
            .heightIn(max = maxHeight)
            .offset { IntOffset(animateOffset.x.toInt(), animateOffset.y.toInt()) }
            .onPlaced { state.setContainerCoordinates(it) }
            .drawBehind {
                // This is drawn outside the graphicsLayer and clip, so it needs its own alpha and
                // can reach into the 8 dp horizontal margin.
                drawPath(
                    state.createArrowPath(),
                    color = tooltipColor,
                    alpha = visibility
                )
            }
            .graphicsLayer { alpha = visibility }
            .padding(horizontal = 8.dp)
            .clickable { state.hide() }
            .clip(tooltipShape)
            .background(tooltipColor)
            .padding(12.dp)
    ) {
        Row {
            // The title and the optional dismiss icon share one row above the subtitle.
            if (tooltipData.title != null) {
                Text(
                    text = tooltipData.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            if (tooltipData.dismissIconResource != null) {
                Icon(
                    painter = painterResource(tooltipData.dismissIconResource),
                    contentDescription = "",
                    modifier = Modifier.clickable { state.hide() },
                    tint = Color.Unspecified
                )
            }
        }
        // The subtitle is non-null in TooltipData, so it is always shown.
        Text(
            text = tooltipData.subtitle,
            color = AppTheme.colors.actionsOnSurfaces,
            style = AppTheme.typography.footnote2
        )
    }
}
