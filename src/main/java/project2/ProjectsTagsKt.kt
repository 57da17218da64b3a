/*
 * Renders a padded row with at most two tags. The first shows the first project's name, and the
 * second counts the remaining projects. Both use the private promoProjectTag styling.
 */
package project2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import app.uikit.FilterStrings
import ui.theme2.AppTheme

@Composable
fun projectsTags(projects: List<String>) {
    // lastIndex equals the number of projects after the first, so three projects give 2; an empty
    // list gives -1, and a single project gives 0, so no counter appears.
    val total = projects.lastIndex
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty list produces an empty row.
        projects.firstOrNull()?.let {
            promoProjectTag(it)
        }
        // Remaining projects are summarised in a single counter tag
        if (total > 0) promoProjectTag(stringResource(FilterStrings.moreProjects, total))
    }
}

@Composable
private fun promoProjectTag(text: String) {
    // Every tag here uses the primary colour pair, no icon, 4 dp corners and body text.
    Tag(
        text = text,
        tagStyle = ChipIconStyle.NoIcon,
        color = AppTheme.colors.primary,
        textColor = AppTheme.colors.onPrimary,
        cornerRadius = 4.dp,
        textStyle = AppTheme.typography.body
    )
}
