package ui.theme2

import j1.k_2

/**
 * All three font families must be supplied, since none has a default.
 */
data class ThemeFonts(
    val manrope: k_2,
    val brandFont: k_2,
    val circe: k_2
)
