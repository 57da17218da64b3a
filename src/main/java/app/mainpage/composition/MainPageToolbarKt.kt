/*
 * Builds the main page's top bar and picks one of two toolbar implementations by isJalreVoEnabled.
 * When it is true, JalreVoToolbar gets the address and a notification action button. Otherwise,
 * Toolbar2 gets a clickable premise-name title and a NotificationButton. Both branches send title
 * taps to onTitlesClicked and notification taps to onNotificationsButtonClicked, so callers handle
 * the same two events whichever toolbar shows.
 */
package app.mainpage.composition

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
import app.button.NotificationButton
import mainpage.Dimens
import address.Address
import app.uikit.AppIcons
import jalrevo.toolbars.ActionButtonUiState
import jalrevo.toolbars.JalreVoToolbar
import ui.theme2.AppTheme
import uikit.composition.Toolbar2
import uikit.composition.WidthSpacer

@Composable
fun MainPageToolbar(
    isJalreVoEnabled: Boolean,
    hasNotifications: Boolean,
    address: Address,
    premiseName: String,
    onNotificationsButtonClicked: () -> Unit,
    onTitlesClicked: () -> Unit,
) {
    // Only this branch reads address and only the other reads premiseName, so callers must supply
    // both whatever the flag is.
    if (isJalreVoEnabled) {
        // The action icon switches to the new-notifications variant when hasNotifications is true,
        // and the click handler stays the same.
        JalreVoToolbar(
            address = address,
            titleBackground = AppTheme.colors.background,
            actionButton = ActionButtonUiState(
                if (hasNotifications) AppIcons.notificationsNewIcon else AppIcons.notificationsIcon,
                onNotificationsButtonClicked
            ),
            onTitleClicked = onTitlesClicked,
        )
    } else {
        Toolbar2(
            title = { CustomTitle(premiseName, onTitlesClicked) },
            actions = {
                NotificationButton(
                    active = hasNotifications,
                    onButtonClicked = onNotificationsButtonClicked,
                )
            },
            titlesPosition = Arrangement.Start,
        )
    }
}

@Composable
private fun CustomTitle(title: String, onClick: () -> Unit) {
    // The spacer sits outside the Row, so the 20 dp gap before the title is not part of the
    // clickable area.
    WidthSpacer(20.dp)
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = title,
            color = AppTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.title,
        )
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(Dimens.titleIcon),
            contentDescription = null,
            tint = AppTheme.colors.primary,
        )
    }
}
