/*
 * Picks the side for an icon's margin: toPaddingValues puts the margin at the end for End, and at
 * the start in every other case.
 */
package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

sealed class ButtonIconPadding {
    object Start : ButtonIconPadding()
    object End : ButtonIconPadding()

    fun toPaddingValues(margin: Dp): PaddingValues =
        if (this is End) PaddingValues(end = margin) else PaddingValues(start = margin)
}
