package app.network3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// Clips to the shape, fills it with the color and makes it clickable with a ripple indication.
fun Modifier.clippedClickable(
    shape: Shape,
    color: Color,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = this.clip(shape).background(color, shape).clickable(
    interactionSource,
    ripple(),
    enabled,
    null,
    null,
    onClick,
)
