/*
 * Draws a loading skeleton for the services section: a column on the theme background, inset by
 * the caller's paddings. It holds a full-width 23dp text-shaped bar, then a divider called with
 * 12dp, then a horizontal lazy row of three tiles supplied by ServicesShimmerComposables, spaced
 * 8dp apart.
 */
package servicesection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import common.R
import app.html.BrushBox
import components.DividerFullWidth
import theme.AppTheme

@Composable
fun Shimmer(paddings: PaddingValues) {
    // One resource value serves both as the bar's side inset and as the row's content padding, so
    // the first tile lines up with the bar's start edge.
    val startPadding = dimensionResource(R.dimen.horizontal_padding)

    Column(
        modifier = Modifier
            .background(
                color = AppTheme.colors.background,
            )
            .padding(paddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        BrushBox(
            modifier = Modifier
                .padding(
                    horizontal = startPadding,
                )
                .fillMaxWidth(),
            height = 23.dp,
            shape = AppTheme.shapes.textShape,
        )

        DividerFullWidth(12.dp)

        LazyRow(
            contentPadding = PaddingValues(horizontal = startPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Three separate items share one lambda; at 132dp each with 8dp gaps, the row content
            // is 3*132 + 2*8 = 412dp plus padding on both sides.
            repeat(3) {
                item(content = ServicesShimmerComposables.shimmerItemLambda)
            }
        }
    }

}
