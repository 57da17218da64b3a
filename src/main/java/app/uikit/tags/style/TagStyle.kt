package app.uikit.tags.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.uikit.tags.ChipIconStyle

/**
 * How a tag is drawn: its colours, icon placement, label and minimum height.
 */
data class TagStyle(
    val textColor: Color,
    val backgroundColor: Color,
    val iconStyle: ChipIconStyle,
    val text: String,
    val textStyle: TextStyle,
    val minHeight: Dp,
)
