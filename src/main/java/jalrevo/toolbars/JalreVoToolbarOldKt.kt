/*
 * Draws a toolbar whose start-aligned title shows the premise name followed by a select arrow, and
 * calls onTitleClicked when that title row is tapped.
 */
package jalrevo.toolbars

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import uikit.composition.ToolBar
import ui.theme2.AppTheme
import app.uikit.AppIcons

@Composable
fun JalreVoToolbarOld(
    premiseName: String,
    onTitleClicked: () -> Unit
) {
    ToolBar(
        title = { CustomTitle(premiseName, onTitleClicked) },
        titlesPosition = Arrangement.Start
    )
}

@Composable
private fun CustomTitle(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 20dp side padding is part of the tap area.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false lets a long name shrink and end in an ellipsis without
        // stretching a short one, so the arrow stays right after the text and is not pushed off
        // the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.colors.toolbarTitle,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.toolbarTitle
        )
        // The arrow has no content description; the tap is handled by the whole row.
        Icon(
            painter = painterResource(AppIcons.SelectArrow),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.toolbarIcon
        )
    }
}
