/*
 * Draws a loading placeholder for the other-projects section: the section title above a horizontal
 * row of two card placeholders. The title and the row use the same screen-edge padding dimension,
 * so the title and the first card line up.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.detail.CommonUiCodeRes
import app.detail.StringRes
import ui.theme2.AppTheme

@Composable
fun OtherProjectsSectionShimmer() {
    Column(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(CommonUiCodeRes.other_dimensions_padding_screen_edge))
                .fillMaxWidth(),
            text = stringResource(StringRes.otherProjects),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.sectionTitle
        )
        // Using contentPadding instead of Modifier.padding keeps the inset inside the scrollable
        // area, so cards can scroll out to the screen edge while still starting in line with the
        // title.
        LazyRow(
            contentPadding = PaddingValues(
                horizontal = dimensionResource(CommonUiCodeRes.other_dimensions_padding_screen_edge),
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // There are exactly two placeholder items, and their item content is the one lambda
            // held by the shared instance.
            items(2, itemContent = OtherProjectsShimmerSingletons.instance.shimmerItemContent)
        }
    }
}
