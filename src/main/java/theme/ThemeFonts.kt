/*
 * Groups three font families into one immutable value.
 */
package theme

import androidx.compose.ui.text.font.FontFamily

data class ThemeFonts(
    val manrope: FontFamily,
    val brandFont: FontFamily,
    val circe: FontFamily,
)
