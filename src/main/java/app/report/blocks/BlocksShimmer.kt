/*
 * Draws a placeholder for a report's block list: a header bar, then four shimmer cells with inset
 * dividers between them. BlocksShimmer lays out the column, and SectionItem supplies each cell's
 * title, subtitle and icon placeholders.
 */
package app.report.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cell.CommonCell
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.spacerShimmer

@Composable
fun BlocksShimmer() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header placeholder, 200 by 24 dp, with the same 20 dp horizontal padding as the cells
        // below.
        spacerShimmer(
            modifier = Modifier.padding(horizontal = 20.dp),
            width = 200.dp,
            height = 24.dp,
            shape = AppTheme.shapes.medium
        )

        HeightSpacer(height = 16.dp)

        // Indices run 0 to 3, so the check below yields three dividers between the four cells.
        repeat(4) { index ->
            SectionItem()
            // no divider after the last item
            if (index != 3) {
                // Inset 68 dp at the start but only 20 dp at the end, with 8 dp gaps above and
                // below each divider.
                Divider(
                    modifier = Modifier.padding(
                        start = 68.dp,
                        top = 8.dp,
                        end = 20.dp,
                        bottom = 8.dp
                    )
                )
            }
        }

    }
}


/**
 * One placeholder cell: all three slots use the theme's medium shape, the title bar is 160 dp wide
 * and the subtitle bar is 120 dp wide.
 */
@Composable
private fun SectionItem() {
    CommonCell(
        modifier = Modifier.padding(horizontal = 20.dp),
        TitleField = {
            spacerShimmer(
                modifier = Modifier,
                width = 160.dp,
                height = 16.dp,
                shape = AppTheme.shapes.medium
            )
        },
        subtitle = {
            spacerShimmer(
                modifier = Modifier,
                width = 120.dp,
                height = 14.dp,
                shape = AppTheme.shapes.medium
            )
        },
        icon = {
            spacerShimmer(
                modifier = Modifier,
                width = 24.dp,
                height = 24.dp,
                shape = AppTheme.shapes.medium
            )
        }
    )
}
