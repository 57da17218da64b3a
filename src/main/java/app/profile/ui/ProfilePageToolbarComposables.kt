/*
 * Builds the profile screen toolbar with a fixed title and a notification button in the end-icon
 * slot.
 */
package app.profile.ui

import app.button.NotificationButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.WidthSpacer
import uikit.composition.ToolBar

/**
 * hasNotifications and the click callback go unchanged to NotificationButton, and the title text
 * is a hardcoded literal rather than a resource.
 */
@Composable
fun ProfilePageToolbar(hasNotifications: Boolean, onNotificationClicked: () -> Unit) = ToolBar(
    endIcon = { NotificationButton(hasNotifications, onNotificationClicked) },
    title = {
        CustomTitle("Профиль")
    }
)

@Composable
private fun CustomTitle(title: String) {
    // A 20dp spacer comes before the text inside the title slot.
    WidthSpacer(width = 20.dp)
    Text(
        text = title,
        color = AppTheme.colors.toolbarTitle,
        style = AppTheme.typography.toolbarTitle,
    )
}
