/*
 * Draws a loading placeholder for two sections: the section titles are real strings, while their
 * content is made of shimmer blocks. Types draws two rows with a small square and a bar. Premises
 * draws five rows with a circle, two stacked bars and a small trailing square. The row counts are
 * fixed and do not depend on any data.
 */
package bills.filters.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import uikit.composition.Shimmer
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme
import ui.theme2.themeShapes
import app.billhistory.filter.StringRes

@Composable
internal fun FiltersShimmer() {
    // Children stack from the top-left inside a full-size column with 20 dp side padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = StringRes.typesTitle),
            color = AppTheme.colors.onPrimary,
            style = AppTheme.typography.titleLarge
        )
        // Types ends each row with a 16 dp spacer, and 32 dp more are added after it, so the
        // premises title sits 48 dp below the last type row.
        Types()
        HeightSpacer(height = 32.dp)
        Text(
            text = stringResource(id = StringRes.premisesTitle),
            color = AppTheme.colors.onPrimary,
            style = AppTheme.typography.titleLarge
        )
        // Premises opens each row with its own 12 dp spacer, so the first row starts 16 + 12 = 28
        // dp below the title.
        HeightSpacer(height = 16.dp)
        Premises()
    }
}

@Composable
private fun Premises() {
    // Each row is as tall as its 48 dp circle. The middle column is 20 + 4 + 16 = 40 dp and is
    // centred against it.
    repeat(5) {
        HeightSpacer(height = 12.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Shimmer(
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp),
                shape = CircleShape
            )
            WidthSpacer(width = 12.dp)
            // weight(1f) gives this column all the width the other children leave: 48 + 12 + 12 +
            // 18 = 90 dp. Its fillMaxWidth bars stretch to exactly that width.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Shimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    shape = themeShapes.medium
                )
                HeightSpacer(height = 4.dp)
                Shimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp),
                    shape = themeShapes.medium
                )
            }
            WidthSpacer(width = 12.dp)
            Shimmer(
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp)
                    .align(Alignment.CenterVertically),
                shape = themeShapes.small
            )
        }
    }
    // Closes the list with 32 dp of space below the fifth row.
    HeightSpacer(height = 32.dp)
}

@Composable
private fun Types() {
    // Each row is wrapped in 16 dp spacers above and below, so the two rows end up 32 dp apart.
    repeat(2) {
        HeightSpacer(height = 16.dp)
        Row {
            Shimmer(
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp)
                    .align(Alignment.CenterVertically),
                shape = themeShapes.small
            )
            WidthSpacer(width = 12.dp)
            // The Row has no weights, so this bar is measured after the square and spacer and
            // fills the 30 dp of width left to it.
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
                shape = themeShapes.medium
            )
        }
        HeightSpacer(height = 16.dp)
    }
}
