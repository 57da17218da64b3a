package ui.banner2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * No entry passes maxWidth, so every entry shares the default.
 */
enum class ButtonDimensions(val widthFactor: Float, val height: Dp, val maxWidth: Dp = 335.dp) {
    BIG(1.7f, 200.dp),
    SMALL(3.2f, 104.dp),
    FILLED(2.8f, 116.dp)
}
