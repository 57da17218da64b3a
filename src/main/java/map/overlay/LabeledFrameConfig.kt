/*
 * Holds four edge label strings plus the text style and color they share.
 */
package map.overlay

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class LabeledFrameConfig(
    val left: String,
    val top: String,
    val right: String,
    val bottom: String,
    val style: TextStyle,
    val color: Color,
)
