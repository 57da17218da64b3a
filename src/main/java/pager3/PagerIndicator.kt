/*
 * Draws a row of page indicator bars, one per page, and animates the bar at the current page into
 * a wider pill with a different color. The row spaces the bars evenly. Each bar gets its color and
 * width from a helper that tweens both toward the active or inactive targets, then paints one
 * rounded rectangle at that size.
 */
package pager3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

@Composable
fun PagerIndicator(
    pageCount: Int,
    modifier: Modifier = Modifier,
    currentPage: Int = 0,
    activeColor: Color = AppTheme.colors.primary,
    inactiveColor: Color = AppTheme.colors.secondary,
    inactiveSize: Dp = 6.dp,
    activeSize: Dp = 18.dp,
    spacing: Dp = 6.dp,
    animationDuration: Int = 300
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A pageCount of zero or less draws no bars. A currentPage outside 0 until pageCount
        // leaves every bar inactive.
        repeat(pageCount) { index ->
            PageIndicatorContent(
                isSelected = index == currentPage,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                inactiveSize = inactiveSize,
                activeSize = activeSize,
                animationDuration = animationDuration,
            )
        }
    }
}

@Composable
private fun PageIndicatorContent(
    isSelected: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    inactiveSize: Dp,
    activeSize: Dp,
    animationDuration: Int,
    modifier: Modifier = Modifier,
) {
    val (color, animatedSize) = getAnimateValues(
        isSelected,
        activeColor,
        inactiveColor,
        animationDuration,
        activeSize,
        inactiveSize,
    )

    // Only the width animates and the height stays at inactiveSize. With the defaults an active
    // bar is 18 by 6 dp and an inactive one is 6 by 6 dp. The Row shifts neighboring bars while a
    // width animates.
    Canvas(
        modifier = modifier
            .size(width = animatedSize, height = inactiveSize)
    ) {
        drawIndicatorDot(color, animatedSize, inactiveSize, this)
    }
}

// Rounded bar whose corner radius equals its height
private fun drawIndicatorDot(
    color: Color,
    width: Dp,
    height: Dp,
    drawScope: DrawScope
) {
    with(drawScope) {
        drawRoundRect(
            color = color,
            topLeft = Offset.Zero,
            size = Size(
                width = width.toPx(),
                height = height.toPx()
            ),
            cornerRadius = CornerRadius(
                x = height.toPx(),
                y = height.toPx()
            )
        )
    }
}

@Composable
private fun getAnimateValues(
    isSelected: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    duration: Int,
    activeSize: Dp,
    inactiveSize: Dp,
): Pair<Color, Dp> {
    // Both animations use the same tween length in milliseconds, so color and width finish
    // together, after 300 ms with the defaults.
    val animatedColor: State<Color> = animateColorAsState(
        targetValue = if (isSelected) activeColor else inactiveColor,
        animationSpec = tween(durationMillis = duration),
    )

    val animatedSize: State<Dp> = animateDpAsState(
        targetValue = if (isSelected) activeSize else inactiveSize,
        animationSpec = tween(durationMillis = duration),
    )

    // Reading value here subscribes this composable to each animation frame, so the bar recomposes
    // and redraws as the values change.
    return animatedColor.getAnimatedColor() to animatedSize.getAnimatedSize()
}

private fun State<Color>.getAnimatedColor() = this.value
private fun State<Dp>.getAnimatedSize() = this.value
