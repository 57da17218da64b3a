/*
 * Holds a button's background color for each state; the extra properties return the constructor
 * values, with normal equal to default.
 */
package app.button

import androidx.compose.ui.graphics.Color

data class ButtonBackgroundColors(
    val default: Color,
    val disabled: Color,
    val pressed: Color
) {
    val defaultColor: Color get() = default
    val disabledColor: Color get() = disabled
    val pressedColor: Color get() = pressed
    val normal: Color get() = default
}
