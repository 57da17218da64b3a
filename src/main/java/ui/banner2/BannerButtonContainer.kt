/*
 * Label, link type, style, size and click action for one banner button.
 */
package ui.banner2

import app.button.ButtonSize
import app.button.ButtonStyle

data class BannerButtonContainer(
    val text: String,
    val type: LinkType,
    val colorTheme: ButtonStyle = ButtonStyle.PRIMARY,
    val sizeFactor: ButtonSize = ButtonSize.MEDIUM,
    val onClick: () -> Unit
)
