/*
 * Bundles a button size and style, defaulting to small and primary.
 */
package banners

import buttons.ButtonSize
import buttons.ButtonStyle

data class IconBannerButtonConfig(
    val sizes: ButtonSize = ButtonSize.SMALL,
    val colors: ButtonStyle = ButtonStyle.PRIMARY,
)
