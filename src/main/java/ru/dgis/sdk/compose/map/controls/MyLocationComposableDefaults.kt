/*
 * Provides the default colors for MyLocationComposable: a light set and a dark set, each built
 * once and shared. A composable colors() picks one by the system dark-theme setting.
 * MyLocationComposable uses colors() as its default argument, so any call without explicit colors
 * takes the theme at that moment.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Represents defaults for [MyLocationComposable].
 * */
public object MyLocationComposableDefaults {
    /**
     * Default light colors.
     * */
    public val lightColors: MyLocationComposableColors =
        MyLocationComposableColors(
            iconFollowModeOnColor = Color(0xFF057DDF),
            iconFollowModeOffColor = Color(0xFF4D4D4D),
            iconMyLocationDisabledColor = Color(0xFFCCCCCC),
            backgroundColor = Color(0xFFFFFFFF)
        )

    /**
     * Default dark colors.
     * */
    public val darkColors: MyLocationComposableColors =
        MyLocationComposableColors(
            iconFollowModeOnColor = Color(0xFF70AEE0),
            iconFollowModeOffColor = Color(0xFFCCCCCC),
            iconMyLocationDisabledColor = Color(0xFF808080),
            backgroundColor = Color(0xFF121212)
        )

    /**
     * Extracts current theme colors.
     * */
    @Composable
    public fun colors(): MyLocationComposableColors =
        if (isSystemInDarkTheme()) {
            // Returns the shared dark instance, not a new object.
            darkColors
        } else {
            // Used whenever the system is not in dark theme, including when no theme preference is
            // set.
            lightColors
        }
}
