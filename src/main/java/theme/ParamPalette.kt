package theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import banners.IconBannerButtonConfig
import buttons.ButtonStyle
import ui.theme2.LightColors

object ParamPalette {

    val localParams: ProvidableCompositionLocal<ThemeParams> = staticCompositionLocalOf { createParams() }

    /**
     * Reads ShapePalette and the light colors, so the first use of this object initializes both
     * before these fields.
     */
    val defaultParams: ThemeParams = ThemeParams(
        ShapePalette.shapes.roundedMedium,
        IconBannerButtonConfig(),
        CircleShape,
        LightColors.getColors().primary,
    )

    /**
     * Built from the secondary shapes and onPrimary. The local's default is still defaultParams.
     */
    val secondaryParams: ThemeParams = ThemeParams(
        ShapePalette.secondaryShapes.roundedExtraLarge,
        IconBannerButtonConfig(colors = ButtonStyle.SECONDARY),
        ShapePalette.secondaryShapes.roundedLarge,
        LightColors.getColors().onPrimary,
    )

    /**
     * Returns the shared defaultParams instance.
     */
    private fun createParams(): ThemeParams = defaultParams
}
