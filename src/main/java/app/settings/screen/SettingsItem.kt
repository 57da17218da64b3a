package app.settings.screen

import androidx.compose.ui.graphics.Color
import app.uikit.ComposeIconContainer
import app.uikit.ComposeTextContainer

/**
 * One settings row with an optional title, trailing text, icon and icon colour, a chevron shown by
 * default, and a click action. A null title or icon is resolved from the id by titleFor and
 * iconFor.
 */
data class SettingsItem(
    val id: String,
    val title: ComposeTextContainer? = null,
    val trailing: ComposeTextContainer? = null,
    val icon: ComposeIconContainer? = null,
    val iconColor: Color? = null,
    val showChevron: Boolean = true,
    val action: () -> Unit
)
