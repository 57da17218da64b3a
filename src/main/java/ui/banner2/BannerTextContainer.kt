/*
 * Banner text with optional style and color; null leaves them unset.
 */
package ui.banner2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class BannerTextContainer(
    val value: String,
    val style: TextStyle? = null,
    val color: Color? = null
)
