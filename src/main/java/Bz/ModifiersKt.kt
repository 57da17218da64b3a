/*
 * Extension modifiers for Compose. One paints a vertical gradient strip for toolbar shadows. One
 * draws a dashed outline of any shape behind the content. One makes a shape-clipped, filled,
 * clickable area with a ripple. Each chains new elements onto the receiver, so they combine with
 * other modifiers in call order.
 */
package Bz

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Shared Compose modifiers.

fun Modifier.toolBarShadow(elevation: Float, color1: Color, color2: Color)
        = background(Brush.linearGradient(listOf(color1, color2), end = Offset(0f, elevation)))

/**
 * Dash lengths are turned into pixels at draw time. Example: with 8.dp on and off at density 2,
 * the stroke alternates 16px dash and 16px gap, starting with a dash since phase is 0. The default
 * round cap adds half the stroke width to each dash end, so with width 2.dp (4px) each visible gap
 * shrinks to 12px.
 */
fun Modifier.customBorder(
    color: Color,
    width: Dp = 2.dp,
    dashOnSize: Dp = 8.dp,
    dashOffSize: Dp = 8.dp,
    shape: Shape = RectangleShape,
    strokeCap: StrokeCap = StrokeCap.Round
) = this.then(Modifier.drawBehind {
    val stroke = Stroke(
        cap = strokeCap,
        width = width.toPx(),
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(
                dashOnSize.toPx(),
                dashOffSize.toPx()
            ), phase = 0f
        )
    )
    // The outline is rebuilt from the current draw size on every draw, so it follows resizes. The
    // stroke is centered on the outline edge, so half its width falls outside the bounds.
    drawOutline(
        outline = shape.createOutline(this.size, this.layoutDirection, density = this),
        color = color,
        style = stroke
    )
})

/**
 * Clipping comes first so the background and the ripple indication are both bounded by the shape.
 */
fun Modifier.clippedClickable(
    shape: Shape,
    color: Color,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier =
    this
        .clip(shape)
        .background(color, shape)
        .clickable(
            interactionSource = interactionSource,
            enabled = enabled,
            indication = ripple(),
            onClick = onClick
        )
