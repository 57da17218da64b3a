package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * Button sizes from small to extra large; the order counts (a progress spinner shows from LARGE on).
 */
enum class ButtonSize(
    val height: Dp,
    val buttonIconSize: Dp,
    val horizontalPadding: Dp,
) {
    SMALL(height = 32.dp, buttonIconSize = 16.dp, horizontalPadding = 12.dp),
    MEDIUM(height = 40.dp, buttonIconSize = 20.dp, horizontalPadding = 16.dp),
    LARGE(height = 48.dp, buttonIconSize = 24.dp, horizontalPadding = 20.dp),
    LARGE_BOLD(height = 48.dp, buttonIconSize = 24.dp, horizontalPadding = 20.dp),
    EXTRA_LARGE(height = 56.dp, buttonIconSize = 24.dp, horizontalPadding = 24.dp);

    val iconSize: Dp get() = buttonIconSize

    /** Side of a square (icon-only) button. */
    val buttonSize: Dp get() = height

    val rippleRadius: Dp get() = height / 2

    val textStyle: TextStyle
        @Composable
        @ReadOnlyComposable
        get() = when (this) {
            SMALL -> AppTheme.typography.bodyS
            LARGE_BOLD, EXTRA_LARGE -> AppTheme.typography.titleM
            else -> AppTheme.typography.interfaceButton
        }

    /** Minimum height of the button. */
    fun paddingDp(): Dp = height

    /** Space between the text and an icon that follows it. */
    fun spacing(): Dp = horizontalPadding / 2

    fun iconStartPadding(): Dp = spacing()

    /** Content padding: a trailing icon takes the place of part of the end padding. */
    fun iconPadding(hasIcon: Boolean): PaddingValues = PaddingValues(
        start = horizontalPadding,
        end = if (hasIcon) horizontalPadding / 2 else horizontalPadding,
    )

    fun shape(hasIcon: Boolean): PaddingValues = iconPadding(hasIcon)
}
