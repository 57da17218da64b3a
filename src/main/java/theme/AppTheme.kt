package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ui.theme2.BillImages
import ui.theme2.LightColors
import ui.theme2.ThemeColors
import ui.theme2.ThemeImages
import ui.theme2.ThemeTypography
import ui.theme2.localTextStyles

/**
 * Static accessors for theme values carried by composition locals. Each getter must be called
 * during composition. Colors, typography, images and shapes are the ones ui.theme2.AppTheme
 * provides; params are this package's own.
 */
object AppTheme {

    const val ZERO = 0

    /**
     * Returns the scheme from the nearest LocalColors provider. With no provider, it returns the
     * fallback from createColors, not the light palette.
     */
    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LightColors.getLocalColors().current

    /**
     * Same pattern as colors; with no provider this yields the light image set.
     */
    val images: BillImages
        @Composable
        @ReadOnlyComposable
        get() = ThemeImages.getLocalImages().current

    val params: ThemeParams
        @Composable
        @ReadOnlyComposable
        get() = ParamPalette.localParams.current

    val shapes: ThemeShapes
        @Composable
        @ReadOnlyComposable
        get() = ShapePalette.localShapes.current

    val typography: ThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = localTextStyles.current
}
