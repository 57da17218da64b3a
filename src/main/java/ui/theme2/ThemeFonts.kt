/*
 * Bundles three font families into one value with data-class equality and copy.
 */
package ui.theme2

import androidx.compose.ui.text.font.FontFamily

data class ThemeFonts(
    val manrope: FontFamily,
    val brandFont: FontFamily,
    val circe: FontFamily
)
