package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * A filled [shape] that is clickable; the ripple stays inside the shape.
 */
fun Modifier.clickableBackground(shape: Shape, color: Color, onClick: () -> Unit): Modifier =
    clip(shape).background(color, shape).clickable(onClick = onClick)
