/*
 * Supplies the default color sets for the indoor composable. There is one fixed set for the light
 * theme and one for the dark theme, each built once when the object is first used and then shared
 * by every caller. The composable colors() picks one by the system dark-theme setting, so it must
 * be called inside a composition and its result follows changes to the system theme.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default parameters of the indoor composable.
 */
public object IndoorComposableDefaults {
    /**
     * Default light colors.
     */
    public val lightColors: IndoorComposableColors =
        IndoorComposableColors(
            containerBackgroundColor = Color(0xFFFFFFFF),
            itemTextColor = Color(0xFF000000),
            itemBackgroundColor = Color(0x00000000),
            selectedItemTextColor = Color(0xFF057DDF),
            selectedItemBackgroundColor = Color(0x33057DDF),
            markedItemBackgroundColor = Color(0xFF0059D6)
        )

    /**
     * Default dark colors.
     */
    public val darkColors: IndoorComposableColors =
        IndoorComposableColors(
            containerBackgroundColor = Color(0xFF121212),
            itemTextColor = Color(0xFFFFFFFF),
            itemBackgroundColor = Color(0x00000000),
            selectedItemTextColor = Color(0xFF70AEE0),
            selectedItemBackgroundColor = Color(0x3370AEE0),
            markedItemBackgroundColor = Color(0xFF057DDF)
        )

    /**
     * Resolves colors representation depending to light or dark theme.
     * @return Colors.
     */
    @Composable
    public fun colors(): IndoorComposableColors =
        if (isSystemInDarkTheme()) {
            // A dark system theme returns the shared darkColors instance itself, so a caller who
            // needs other colors should derive them with the data class copy().
            darkColors
        } else {
            // Light colors are also the fallback whenever the system is not in dark theme.
            lightColors
        }
}
