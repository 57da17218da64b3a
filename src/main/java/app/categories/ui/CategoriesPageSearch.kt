/*
 * Draws the tappable search bar that CategoriesPageContent puts at the top of its grid: a search
 * icon and a hint text in a full-width row on the surface colour. It runs no search itself; a tap
 * only calls onClick.
 */
package app.categories.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import app.resources.R
import ui.theme2.AppShapes
import ui.theme2.AppTheme

@Composable
fun CategoriesPageSearch(onClick: () -> Unit) {
    // Modifier order matters here. The background comes first, so it covers the whole row.
    // clickable comes before padding, so taps on the padded edges also reach onClick.
    Row(
        modifier = Modifier
            .background(color = AppTheme.colors.surface, shape = AppShapes.sheet)
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no contentDescription, so the hint text beside it carries the meaning.
        Image(painter = painterResource(id = R.drawable.ic_search), contentDescription = null)
        Text(
            text = stringResource(id = R.string.categories_search),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2
        )
    }
}
