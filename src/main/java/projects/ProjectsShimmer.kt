/*
 * Draws a loading placeholder for the projects section: a horizontally scrolling row of three
 * identical card skeletons. Each skeleton is a large block followed by two short text-line blocks.
 */
package projects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ui.theme2.ThemeShapes
import uikit.composition.HeightSpacer
import uikit.composition.SpacerShimmer

@Composable
fun ProjectsShimmer() {
    LazyRow(
        contentPadding = PaddingValues(
            horizontal = 20.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The repeat runs inside the LazyRow builder, so it registers three separate lazy items
        // rather than one item holding three cards.
        repeat(3) {
            item {
                ProjectShimmerUi()
            }
        }
    }
}

@Composable
internal fun ProjectShimmerUi() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The large block gets the sheet shape's large style through the brush parameter; the two
        // smaller blocks keep the default.
        SpacerShimmer(
            width = 306.dp,
            height = 220.dp,
            brush = ThemeShapes.sheetShape.large,
        )
        HeightSpacer(12.dp)
        SpacerShimmer(
            width = 56.dp,
            height = 20.dp,
        )
        HeightSpacer(8.dp)
        SpacerShimmer(
            width = 106.dp,
            height = 18.dp,
        )
    }
}
