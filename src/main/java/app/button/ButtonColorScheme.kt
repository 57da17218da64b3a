@file:JvmName("ButtonColorSchemeKt")

package app.button

import androidx.compose.runtime.Composable
import ui.theme2.AppTheme
import ui.theme2.isPremium

/*
 * Color sets per button style, each three AppTheme colors in constructor order (default,
 * disabled, pressed).
 */

// The error set has no premium variant and stays the same whatever isPremium returns.
val errorBackgroundState: ButtonBackgroundColors
    @Composable
    get() = ButtonBackgroundColors(
        AppTheme.colors.negative,
        AppTheme.colors.negative20,
        AppTheme.colors.negative60,
    )

// Only the second slot differs: premium derives it from the default colour at half alpha.
val primaryBackgroundState: ButtonBackgroundColors
    @Composable
    get() = if (isPremium()) {
        ButtonBackgroundColors(
            AppTheme.colors.primary,
            AppTheme.colors.primary.copy(alpha = 0.5f),
            AppTheme.colors.secondary,
        )
    } else {
        ButtonBackgroundColors(AppTheme.colors.primary, AppTheme.colors.primary20, AppTheme.colors.secondary)
    }

// Premium swaps only the middle slot; otherwise all three slots are the same.
val primaryContentState: ButtonContentColors
    @Composable
    get() = if (isPremium()) {
        ButtonContentColors(AppTheme.colors.onPrimary, AppTheme.colors.surface, AppTheme.colors.onPrimary)
    } else {
        ButtonContentColors(AppTheme.colors.onPrimary, AppTheme.colors.onPrimary, AppTheme.colors.onPrimary)
    }

// Here only the first slot differs; the other two match.
val secondaryBackgroundState: ButtonBackgroundColors
    @Composable
    get() = if (isPremium()) {
        ButtonBackgroundColors(AppTheme.colors.backgroundSecondary, AppTheme.colors.primary10, AppTheme.colors.primary20)
    } else {
        ButtonBackgroundColors(AppTheme.colors.primary10, AppTheme.colors.primary10, AppTheme.colors.primary20)
    }

// Only the first slot depends on isPremium; the middle slot is built with 0.6f in both.
val secondaryContentState: ButtonContentColors
    @Composable
    get() = if (isPremium()) {
        ButtonContentColors(
            AppTheme.colors.textPrimary,
            AppTheme.colors.secondary.copy(alpha = 0.6f),
            AppTheme.colors.primary,
        )
    } else {
        ButtonContentColors(AppTheme.colors.primary, AppTheme.colors.secondary.copy(alpha = 0.6f), AppTheme.colors.primary)
    }

// Tertiary sets have no premium branch; the first two slots are the same color.
val tertiaryBackgroundState: ButtonBackgroundColors
    @Composable
    get() = ButtonBackgroundColors(
        AppTheme.colors.backgroundSecondary,
        AppTheme.colors.backgroundSecondary,
        AppTheme.colors.stroke,
    )

// ButtonStyle picks this set for TERTIARY when isCircle is true.
val tertiaryCircleBackgroundState: ButtonBackgroundColors
    @Composable
    get() = ButtonBackgroundColors(AppTheme.colors.surface, AppTheme.colors.surface, AppTheme.colors.stroke)

// All slots derive from the primary colour; the middle one at half alpha.
val tertiaryCircleContentState: ButtonContentColors
    @Composable
    get() = ButtonContentColors(
        AppTheme.colors.primary,
        AppTheme.colors.primary.copy(alpha = 0.5f),
        AppTheme.colors.primary,
    )

// Same pattern as the circle content set, built on the primary text colour.
val tertiaryContentState: ButtonContentColors
    @Composable
    get() = ButtonContentColors(
        AppTheme.colors.textPrimary,
        AppTheme.colors.textPrimary.copy(alpha = 0.5f),
        AppTheme.colors.textPrimary,
    )
