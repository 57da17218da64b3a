package theme

import W.g_2

/**
 * Four corner sizes, from small to extra large.
 */
data class ThemeShapes(
    val roundedSmall: g_2,
    val roundedMedium: g_2,
    val roundedLarge: g_2,
    val roundedExtraLarge: g_2,
)
