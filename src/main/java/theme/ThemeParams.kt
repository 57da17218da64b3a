/*
 * Bundles banner styling: a general banner shape, plus the icon banner's button config, corner
 * shape and mini icon background.
 */
package theme

import banners.IconBannerButtonConfig
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

data class ThemeParams(
    val bannerShape: Shape,
    val iconBannerButtonConfig: IconBannerButtonConfig,
    val iconBannerShape: RoundedCornerShape,
    val iconBannerMiniIconBackground: Color,
)
