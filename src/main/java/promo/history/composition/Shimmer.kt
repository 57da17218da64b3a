/*
 * Draws a loading skeleton: a short title bar followed by three row placeholders. Each row is a
 * CommonCell whose icon, title, subtitle and trailing slots are filled with shimmer blocks. The
 * column places its children 20dp apart. It does not fill the screen as EmptyPlaceholder does, so
 * the skeleton sits at the top of the padded area.
 */
package promo.history.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cell.CommonCell
import theme.sheetShape
import uikit.spacerShimmer

@Composable
internal fun Shimmer(paddingValues: PaddingValues) {
    // spacedBy(20.dp) puts 20dp only between neighbours: between the title and the first row, and
    // between rows, with none after the last row.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerTitle()
        // The number of skeleton rows is fixed at three and does not depend on any data.
        repeat(times = 3) {
            ShimmerItem()
        }
    }
}

@Composable
internal fun ShimmerItem() {
    // The bar widths shrink from 200dp for the title to 120dp for the subtitle and 72dp for the
    // trailing slot, all 18dp high. Only the height of the circular icon is set here.
    CommonCell(
        verticalAlignment = Alignment.CenterVertically,
        icon = {
            spacerShimmer(
                modifier = Modifier.height(36.dp),
                shape = CircleShape
            )
        },
        TitleField = {
            spacerShimmer(
                width = 200.dp,
                height = 18.dp,
                shape = sheetShape.medium
            )
        },
        subtitle = {
            spacerShimmer(
                width = 120.dp,
                height = 18.dp,
                shape = sheetShape.medium
            )
        },
        trailing = {
            spacerShimmer(
                width = 72.dp,
                height = 18.dp,
                shape = sheetShape.medium
            )
        }
    )
}

@Composable
internal fun ShimmerTitle() {
    // The 20dp top padding adds to the caller's top padding, so the title bar starts 20dp below
    // the padded edge.
    spacerShimmer(
        modifier = Modifier.padding(
            top = 20.dp
        ),
        width = 100.dp,
        height = 20.dp,
        shape = sheetShape.medium
    )
}
