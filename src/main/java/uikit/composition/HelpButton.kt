/*
 * Draws a full-width, start-aligned help entry made of an icon followed by a text label, and calls
 * the supplied callback when that entry is tapped.
 */
package uikit.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import app.uikit.FilterStrings
import ui.theme2.AppTheme

@Composable
fun HelpButton(onHelpClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Only this Row is clickable, so the tap target covers just the icon and label, not the
        // 20dp outer padding or the rest of the width.
        Row(
            modifier = Modifier
                .clickable(onClick = {
                    onHelpClicked()
                }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description lets screen readers skip the icon, leaving the label
            // text to describe the action.
            Image(
                painter = painterResource(AppIcons.help),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )
            // Keeps a fixed 4dp gap between the icon and the label.
            HorizontalSpacer(4.dp)
            Text(
                text = stringResource(FilterStrings.help),
                color = AppTheme.colors.text,
                style = AppTheme.typography.body,
            )
        }
    }
}
