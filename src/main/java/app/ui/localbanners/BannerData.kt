/*
 * Groups the title, optional body text, button and image resource of one promo banner.
 */
package app.ui.localbanners

import ui.banner2.BannerButtonContainer
import ui.banner2.BannerTextContainer

internal data class BannerData(
    val title: BannerTextContainer,
    val text: BannerTextContainer?,
    val button: BannerButtonContainer,
    val imageRes: Int
)
