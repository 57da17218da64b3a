/*
 * Holds the title color and an optional subtitle color for banner text.
 */
package app.premium.compositions

import androidx.compose.ui.graphics.Color

data class BannerTextColors(
    val title: Color,
    val subtitle: Color? = null,
)
