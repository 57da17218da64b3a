/*
 * Sealed set of UI element descriptions: a button with style, label, enabled flag and action, or
 * an icon with optional tint, background and dot marker.
 */
package app.uikit

import androidx.compose.ui.graphics.Color
import app.button.ButtonStyle

sealed class UiInfo {

    data class ButtonInfo(
        val colorScheme: ButtonStyle = ButtonStyle.PRIMARY,
        val text: String,
        val enabled: Boolean = true,
        val action: () -> Unit
    ) : UiInfo()

    data class IconInfo(
        val icon: ComposeIconContainer?,
        val tint: Color? = null,
        val backgroundColor: Color? = null,
        val withDot: Boolean = false
    ) : UiInfo()

}
