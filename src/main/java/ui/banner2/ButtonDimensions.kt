/*
 * Width factor and height per button kind, each capped by a 335dp maximum width.
 */
package ui.banner2

import androidx.compose.ui.unit.dp

enum class ButtonDimensions(val widthFactor: Float, val height: Float, val maxWidth: Float = 335.dp.value) {
    BIG(1.7f, 200.dp.value),
    SMALL(3.2f, 104.dp.value),
    FILLED(2.8f, 116.dp.value)
}
