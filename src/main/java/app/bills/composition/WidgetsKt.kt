/*
 * Renders the bills screen toolbar, a shared ToolBar with a fixed title and an end row holding a
 * filter button and a notification icon. Whether each appears is read from caller lambdas while
 * the end slot composes, and AnimatedVisibility animates them in and out. The filter button
 * carries a count badge, and both buttons pass clicks straight to caller callbacks.
 */
package app.bills.composition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.ToolBar

@Composable
fun BillsToolbar(
    useAltIcon: Boolean,
    showFilters: () -> Boolean,
    showNotifications: () -> Boolean,
    filtersCount: Int,
    filtersEnabled: Boolean,
    onFiltersClick: () -> Unit,
    onNotificationClick: () -> Unit,
) {
    // The notification drawable is picked once per composition from useAltIcon and then used by
    // the Icon in the end slot.
    val iconRes = if (useAltIcon) {
        AppTheme.images.notificationAlt
    } else {
        AppTheme.images.notification
    }
    ToolBar(
        title = ComposableSingletonsWidgets.titleContent,
        endIcon = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Hiding animates the button out of the row rather than removing it at once; the
                // same applies to the notification icon below.
                AnimatedVisibility(visible = showFilters()) {
                    FilterButton(filtersCount, filtersEnabled, onFiltersClick)
                }

                AnimatedVisibility(visible = showNotifications()) {
                    IconButton(onClick = onNotificationClick) {
                        // Color.Unspecified keeps the drawable's own colors instead of tinting it
                        // with the content color.
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun FilterButton(
    filtersCount: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // With enabled false the button ignores clicks, but the badge below still shows the count.
    IconButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        BadgedBox(
            content = { Icon(Icons.Default.Tune, contentDescription = null) },
            badge = {
                // The badge is shown only when at least one filter is active
                if (filtersCount != 0) {
                    // Only zero hides the badge, so any nonzero count, negative included, is shown
                    // as its decimal text, inset 12dp from the end and top.
                    Badge(
                        modifier = Modifier.padding(end = 12.dp, top = 12.dp),
                        backgroundColor = AppTheme.colors.badgeBackground,
                        contentColor = AppTheme.colors.badgeContent
                    ) {
                        Text(
                            text = filtersCount.toString(),
                            style = AppTheme.typography.badge
                        )
                    }
                }
            }
        )
    }
}
