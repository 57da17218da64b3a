/*
 * Holds everything CardHeader needs to draw the status tag. iconRes may be null.
 */
package app.registration.requestcard2

import androidx.compose.ui.unit.Dp
import app.uikit.tags.ChipIconStyle

data class CardStatusTag(
    val text: String,
    val style: ChipIconStyle,
    val colors: TagColors,
    val cornerRadius: Dp,
    val iconRes: Int?
)
