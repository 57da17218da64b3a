/*
 * Supplies two fixed compass color sets and picks one from the system dark-theme setting.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

public object CompassComposableDefaults {
    public val darkColors: CompassComposableColors = CompassComposableColors(
        backgroundColor = Color(0xFF121212)
    )
    public val lightColors: CompassComposableColors = CompassComposableColors(
        backgroundColor = Color(0xFFFFFFFF)
    )

    /**
     * Because it is composable, callers recompose when the system theme changes; it returns
     * darkColors in dark mode and lightColors otherwise.
     */
    @Composable
    public fun colors(): CompassComposableColors {
        return if (isSystemInDarkTheme()) darkColors else lightColors
    }
}
