package ui.theme2

import W.g_2

/**
 * All four rounded variants must be supplied, since none has a default.
 */
data class ThemeShapes(
    val roundedSmall: g_2,
    val roundedMedium: g_2,
    val roundedLarge: g_2,
    val roundedExtraLarge: g_2,
)
