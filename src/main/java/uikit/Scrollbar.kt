package uikit

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a scroll thumb of [thumbLength] along the right edge (or the bottom when [horizontal]) at
 * the position [state] has scrolled to; nothing while the content fits.
 */
fun Modifier.scrollbar(
    state: ScrollState,
    horizontal: Boolean,
    thumbLength: Dp,
    thickness: Dp = 4.dp,
    color: Color = Color.Gray.copy(alpha = 0.5f),
): Modifier = drawWithContent {
    drawContent()
    if (state.maxValue == 0 || state.maxValue == Int.MAX_VALUE) return@drawWithContent
    val length = thumbLength.toPx()
    val width = thickness.toPx()
    val track = (if (horizontal) size.width else size.height) - length
    val along = track * state.value / state.maxValue
    if (horizontal) {
        drawRect(color, Offset(along, size.height - width), Size(length, width))
    } else {
        drawRect(color, Offset(size.width - width, along), Size(width, length))
    }
}
