package ui.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Stateless singleton. Every getter reads from the current composition, so it must be called during
 * composition.
 */
object AppTheme {
    const val DEFAULT_INDEX = 0

    // Each getter reads the value currently provided to the composition.
    // The value provided to LocalColors is a ThemeColors.
    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LightColors.getLocalColors().current

    val images: BillImages
        @Composable
        @ReadOnlyComposable
        get() = ThemeImages.getLocalImages().current

    val shapes: ThemeShapes2
        @Composable
        @ReadOnlyComposable
        get() = ThemeShapes.localShapes.current

    val typography: ThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = localTextStyles.current

    val color: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = colors

    val textStyles: ThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = typography

    // The same values in the call form some screens use.
    @JvmName("colorsOf")
    @Composable
    @ReadOnlyComposable
    fun getColors(): ThemeColors = colors

    @JvmName("typographyOf")
    @Composable
    @ReadOnlyComposable
    fun getTypography(): ThemeTypography = typography

    @JvmName("shapesOf")
    @Composable
    @ReadOnlyComposable
    fun getShapes(): ThemeShapes2 = shapes
}
