/*
 * Helpers that turn raw values into Compose layout and color values: summed paddings, parsed
 * colors, pixel counts as dp and scaled values clamped to a range; each function stands alone and
 * keeps no state.
 */
package app.network3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

// Sums both paddings side by side, resolving start and end for left-to-right layout.
fun PaddingValues.addInsets(other: PaddingValues): PaddingValues {
    return PaddingValues(
        this.calculateStartPadding(LayoutDirection.Ltr) + other.calculateStartPadding(LayoutDirection.Ltr),
        this.calculateTopPadding() + other.calculateTopPadding(),
        this.calculateEndPadding(LayoutDirection.Ltr) + other.calculateEndPadding(LayoutDirection.Ltr),
        this.calculateBottomPadding() + other.calculateBottomPadding(),
    )
}

/**
 * Accepts the color with or without a leading '#', and any string the platform parser rejects
 * yields null instead of an exception.
 */
fun String.parseColorOrNull(): Color? = try {
    Color(android.graphics.Color.parseColor(takeIf { it.startsWith("#") } ?: "#$this"))
} catch (e: Exception) {
    null
}

/**
 * Treats the Int as pixels under this density and returns the dp amount as a plain Float.
 */
fun Density.convertUnit(value: Int): Float = value.toDp().value

// Scales and rounds the value, then clamps it between the minimum and the maximum.
fun coerceRounded(
    value: Int,
    multiplier: Float,
    minimumValue: Float,
    maximumValue: Float
): Float {
    // For example, 15 times 1.5 is 22.5, which roundToInt rounds up to 23; with bounds 10 and 20
    // the result is 20.
    val rounded = Dp((value * multiplier).roundToInt().toFloat()).value
    if (Dp(rounded) < Dp(minimumValue)) return minimumValue
    if (Dp(rounded) > Dp(maximumValue)) return maximumValue
    return rounded
}
