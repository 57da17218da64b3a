/*
 * Lays out itemCount items as rows of equal-width cells, calling content once per real index. Each
 * row reports its measured height into maxHeight, which recomposes the grid so every cell is
 * pinned to the tallest row seen; because the value only grows, cells never shrink while the grid
 * stays composed.
 */
package mainpage.servicesv2.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.R
import kotlin.math.max
import app.ids.pxToDp

@Composable
fun ServicesGrid(
    columns: Int,
    itemCount: Int,
    content: @Composable (Int) -> Unit,
) {
    // Ceiling division, so columns must be positive: 5 items in 2 columns gives 5 / 2 + 1 = 3
    // rows, and 0 items gives none.
    val rows = if (itemCount.mod(columns) > 0) itemCount / columns + 1 else itemCount / columns

    // Tallest row height seen so far, in dp; applied to every cell so rows line up.
    var maxHeight by remember { mutableIntStateOf(0) }
    // Tablets get a fixed 96dp row; elsewhere the row takes its tallest cell's intrinsic height.
    val rowModifier = if (booleanResource(R.bool.is_tablet)) {
        Modifier.height(96.dp)
    } else {
        Modifier.height(IntrinsicSize.Max)
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.services_spacing)),
        horizontalAlignment = Alignment.Start
    ) {
        for (row in 0 until rows) {
            val rowStartIndex = row * columns
            Row(
                modifier = rowModifier
                    .onSizeChanged { size ->
                        maxHeight = max(maxHeight, size.height.pxToDp())
                    },
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.services_spacing)),
                verticalAlignment = Alignment.Top
            ) {
                for (column in 0 until columns) {
                    val index = rowStartIndex + column
                    var itemModifier: Modifier = Modifier
                    // Zero means nothing is measured yet, so the first pass keeps natural heights.
                    if (maxHeight != 0) {
                        itemModifier = itemModifier.height(maxHeight.dp)
                    }
                    Box(
                        modifier = itemModifier.weight(1f)
                    ) {
                        // Slots past itemCount stay as empty weighted boxes, so index 5 of 5 items
                        // keeps the last real cell at half width.
                        if (index < itemCount) {
                            content(index)
                        }
                    }
                }
            }
        }
    }
}
