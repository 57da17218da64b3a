/*
 * Draws small 12 by 8 dp direction triangles filled with the theme accent or subtle color, shaping
 * both composables through selectShapeDirection.
 */
package app.chart.defaults

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import logging.Logger
import ui.theme2.AppTheme

@Composable
fun CostVector(up: Boolean) {
    val shape = GenericShape { size, _ -> selectShapeDirection(up, size) }
    Spacer(
        modifier = Modifier
            .size(width = 12.dp, height = 8.dp)
            .background(if (up) AppTheme.colors.accent else AppTheme.colors.subtle, shape)
    )
}

@Composable
fun RateVector(prev: Float, current: Float) {
    // Equal values log and draw nothing, so below here isPriceRising effectively means current >
    // prev.
    if (prev == current) {
        Logger.debug("Prev and Current ratings are equal")
        return
    }

    val isPriceRising = prev <= current
    // The flag is inverted because selectShapeDirection(true) points down: a rise gets an upward
    // accent triangle, a fall a downward subtle one.
    val shape = GenericShape { size, _ -> selectShapeDirection(!isPriceRising, size) }

    Spacer(
        modifier = Modifier
            .size(width = 12.dp, height = 8.dp)
            .background(if (isPriceRising) AppTheme.colors.accent else AppTheme.colors.subtle, shape)
    )
}

/**
 * true draws a full-width top edge with the tip at bottom center; false puts the tip at top center
 * over a full-width base.
 */
private fun Path.selectShapeDirection(up: Boolean, size: Size) {
    if (up) {
        moveTo(0f, 0f)
        lineTo(size.width, 0f)
        lineTo(size.width / 2f, size.height)
    } else {
        moveTo(size.width / 2f, 0f)
        lineTo(size.width, size.height)
        lineTo(0f, size.height)
    }
}
