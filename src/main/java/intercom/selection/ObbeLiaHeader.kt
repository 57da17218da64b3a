/*
 * Draws the selection screen's heading block: a full-width, top-aligned column with a title in the
 * primary text colour above a subtitle in the secondary text colour. Both strings come from string
 * resources and are styled through AppTheme.
 */
package intercom.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.html.Spacer
import intercom.resources.R
import theme.AppTheme

@Composable
internal fun header() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.intercom_selection_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        // An 8 dp gap separates the title from the subtitle, and the trailing 16 dp gap pads
        // whatever is placed below the header.
        Spacer(8.dp)
        Text(
            text = stringResource(R.string.intercom_selection_subtitle),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.subtitle
        )
        Spacer(16.dp)
    }
}
