/*
 * Pairs an icon resource id with an optional tint; iconRes returns id.
 */
package app.button

import androidx.compose.ui.graphics.Color

data class ButtonIconSettings(
    val id: Int,
    val tint: Color?
) {
    val iconRes: Int get() = id
}
