/*
 * Draws the main-page top bar in one of two layouts, chosen by isGranolaOpened. Both layouts send
 * title taps to onTitlesClicked and notification taps to onNotificationsButtonClicked. The address
 * is shown only in the GranolaToolbar layout, and premiseName only in the AppTopBar layout.
 */
package main_page.composition

import address.Address
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import granola.EndImage
import granola.GranolaToolbar
import main_page.R
import notifications.NotificationsButton
import theme.AppTheme
import uikit.components.AppTopBar
import uikit.components.HorizontalSpacer
import uikit.R as UiKitR

@Composable
fun MainPageToolbar(
    isGranolaOpened: Boolean,
    hasNewNotifications: Boolean,
    address: Address,
    premiseName: String,
    onNotificationsButtonClicked: () -> Unit,
    onTitlesClicked: () -> Unit
) {
    // Everything is recomputed from the parameters on each recomposition, so flipping the flag
    // swaps the whole bar.
    if (isGranolaOpened) {
        GranolaToolbar(
            address = address,
            color = AppTheme.colors.granolaToolbarContent,
            endImage = EndImage(
                if (hasNewNotifications) {
                    UiKitR.drawable.ic_notifications_unread
                } else {
                    UiKitR.drawable.ic_notifications
                },
                onNotificationsButtonClicked
            ),
            onClick = onTitlesClicked
        )
    } else {
        // The notifications button goes in the navigationIcon slot and the premise title in the
        // title slot.
        AppTopBar(
            title = { CustomTitle(premiseName, onTitlesClicked) },
            navigationIcon = { NotificationsButton(hasNewNotifications, onNotificationsButtonClicked) },
            horizontalArrangement = Arrangement.Start
        )
    }
}

@Composable
private fun CustomTitle(
    premiseName: String,
    onClick: () -> Unit
) {
    // The clickable modifier is on the whole row, so taps on the spacer, the name or the chevron
    // all call onClick.
    Row(
        modifier = Modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(20.dp)
        // With weight(1f, fill = false), a short name takes only its own width and keeps the
        // chevron beside it. A long name is capped at the width left after the 20dp spacer and the
        // 20dp icon, then cut to one line with an ellipsis.
        Text(
            text = premiseName,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.colors.toolbarContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.primaryM
        )
        // The null contentDescription marks the chevron as decorative.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.toolbarIcon
        )
    }
}
