/*
 * Draws one themed row with a title followed by a small chevron icon.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import ui.theme2.AppTheme

@Composable
fun SmallChevronCell(
    title: String,
    modifier: Modifier,
) {
    // The caller's modifier is not applied to this Row, so the Row sizes to its content and
    // SpaceBetween has only that width to spread across.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            modifier = modifier,
            color = AppTheme.colors.chevronCellText,
            style = AppTheme.typography.chevronCellText,
        )
        // The caller's modifier is chained onto the icon as well as the text, followed by a 4dp
        // start padding, baseline alignment and a fixed 16dp size. A null contentDescription
        // leaves the icon out of accessibility announcements.
        Icon(
            painter = painterResource(AppIcons.chevron),
            contentDescription = null,
            modifier = Modifier.then(modifier).padding(start = 4.dp).alignByBaseline().size(16.dp),
            tint = AppTheme.colors.chevronCellIcon,
        )
    }
}
