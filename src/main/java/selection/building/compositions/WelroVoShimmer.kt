/*
 * Draws a loading placeholder screen whose content mirrors a list laid out as titled groups of
 * selectable options. WelroVoShimmer builds a scaffold whose top bar receives the back callback.
 * ContentShimmer puts a padded, spaced lazy column inside that scaffold. The column holds two
 * group placeholders, each made of a short title bar and seven option rows.
 */
package selection.building.compositions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.resources.R
import ui.theme2.AppTheme
import uikit.composition.shimmer

@Composable
fun WelroVoShimmer(
    onBackClick: () -> Unit = {},
) {
    // The scaffold's padding is passed into the content, so the placeholders sit between the top
    // and bottom bars and clear the system bar insets.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.fillMaxSize(),
        topBar = getTopBar(onBackClick),
        bottomBar = getBottomBar(false),
        content = { paddings ->
            ContentShimmer(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
            )
        }
    )
}

@Composable
private fun ContentShimmer(modifier: Modifier) {
    // Horizontal padding comes from a shared dimension resource, and the 24dp spacing separates
    // the two group placeholders.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.horizontal_padding),
            vertical = 8.dp
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        content = { addShimmerItems() }
    )
}

// Two placeholder blocks, each a title followed by a list of options.
private fun LazyListScope.addShimmerItems() {
    // The item index is not used, so both items render the same placeholder.
    items(2) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TitleShimmer()
            OptionsShimmer()
        }
    }
}

@Composable
private fun OptionsShimmer() {
    // Seven rows per group gives 14 option placeholders across the two groups.
    repeat(7) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This circular 24dp marker passes no isLoading or height, so it uses shimmer's
            // default values for those parameters, unlike the bars.
            Spacer(
                modifier = Modifier
                    .size(24.dp)
                    .shimmer(shape = CircleShape)
            )
            // fillMaxWidth inside the row takes the width left over after the circle and the 12dp
            // gap.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmer(isLoading = true, height = 40.dp, shape = AppTheme.shapes.small)
            )
        }
    }
}

@Composable
private fun TitleShimmer() {
    // The title bar covers 30% of the column width, so it reads as a short heading above the
    // full-width option bars.
    Spacer(
        modifier = Modifier
            .fillMaxWidth(0.3f)
            .shimmer(isLoading = true, height = 20.dp, shape = AppTheme.shapes.small)
    )
}
