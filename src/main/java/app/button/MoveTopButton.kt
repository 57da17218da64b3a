/*
 * Draws a rounded button holding an up-arrow icon that calls the caller's onClick, and a wrapper
 * that shows or hides that button by sliding it vertically. The wrapper only forwards visible and
 * onClick to the button, so its modifier shapes the animated container rather than the button
 * itself.
 */
package app.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

@Composable
fun MoveTopButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // RoundedCornerShape clamps each corner to half the shorter side, so 60.dp gives fully rounded
    // ends on any button up to 120.dp tall.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(60.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.buttonBackground,
            contentColor = AppTheme.colors.buttonContent,
        )
    ) {
        // The fixed white tint overrides the theme's buttonContent color for the icon, and the
        // null description gives screen readers no label.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowUp,
            contentDescription = null,
            tint = Color.White
        )
    }
}

@Composable
fun MoveTopButtonAnimated(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onClick: () -> Unit
) {
    // Slides in from and out to twice the button's height below its place.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically { 2 * it },
        exit = slideOutVertically { 2 * it }
    ) {
        // The button gets no modifier, so placement and sizing come only from the modifier on
        // AnimatedVisibility.
        MoveTopButton(onClick = onClick)
    }
}
