/*
 * Draws a centered heading of a title over a smaller subtitle, using string resources and theme
 * colors and styles. The shimmer placeholder and the lazy-list item lambda both call it, so the
 * loading and loaded states share one header.
 */
package feature.screens.intercom_selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.IntercomStrings
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
fun showHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(IntercomStrings.title),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.textPrimary
        )
        HeightSpacer(8.dp)
        Text(
            text = stringResource(IntercomStrings.subtitle),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textSecondary
        )
        // The trailing 16dp belongs to the header itself, so any content placed after it starts
        // already spaced.
        HeightSpacer(16.dp)
    }
}
