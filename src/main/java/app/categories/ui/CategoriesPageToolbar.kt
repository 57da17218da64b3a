/*
 * Draws the categories page top bar and uses a flag to pick one of two toolbar implementations. In
 * both branches, tapping the title or address area calls onAddressClicked and tapping the
 * notification action calls onNotificationClicked. The new branch shows the address and picks the
 * bell icon from the notification state. The old branch shows the title text with a down arrow and
 * hands the bell to NotificationButton.
 */
package app.categories.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.button.NotificationButton
import address.Address
import jalrevo.toolbars.ActionButtonUiState
import jalrevo.toolbars.JalreVoToolbar
import ui.theme2.AppTheme
import uikit.composition.Toolbar
import uikit.composition.WidthSpacer

@Composable
fun CategoriesPageToolbar(
    isNewToolbarEnabled: Boolean,
    title: String,
    address: Address,
    hasNewNotification: Boolean,
    onAddressClicked: () -> Unit,
    onNotificationClicked: () -> Unit,
) {
    // Only the new branch reads address and only the old branch reads title, so whichever one the
    // active branch does not use is ignored.
    if (isNewToolbarEnabled) {
        JalreVoToolbar(
            address = address,
            titleBackground = AppTheme.colors.toolbarBackground,
            actionButton = ActionButtonUiState(
                id = if (hasNewNotification) {
                    // When hasNewNotification is true the action shows notificationNewIcon;
                    // otherwise it shows notificationIcon.
                    AppTheme.images.notificationNewIcon
                } else {
                    AppTheme.images.notificationIcon
                },
                onClick = onNotificationClicked,
            ),
            onTitleClicked = onAddressClicked,
        )
    } else {
        Toolbar(
            title = {
                CustomTitle(
                    title = title,
                    onClick = onAddressClicked,
                )
            },
            actions = {
                NotificationButton(
                    hasNewNotification,
                    onNotificationClicked,
                )
            },
        )
    }
}

@Composable
private fun CustomTitle(
    title: String,
    onClick: () -> Unit,
) {
    // The click target wraps both the text and the arrow, but the 20 dp spacer drawn before it is
    // outside the Row and is not clickable.
    val modifier = Modifier.clickable { onClick() }
    WidthSpacer(20f.dp)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, false) lets the text use the leftover width without filling it, so a long
        // title shrinks and ends in an ellipsis while the arrow keeps its room.
        Text(
            text = title,
            modifier = Modifier.weight(1f, false),
            color = AppTheme.colors.titleText,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.title,
        )
        // A null contentDescription marks the arrow as decorative for accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.size(20f.dp),
            tint = AppTheme.colors.titleIcon,
        )
    }
}
