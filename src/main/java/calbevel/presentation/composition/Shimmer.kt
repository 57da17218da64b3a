/*
 * Draws skeleton placeholders out of SpacerShimmer blocks while content loads. ImageShimmer is one
 * full-width 300 dp block, used as the loading slot in BonusDetailComposables. Shimmer stacks
 * fixed-size blocks and HeightSpacer gaps in one centered column, and calls SmallTextShimmer twice
 * for runs of text lines.
 */
package calbevel.presentation.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import components.SpacerShimmer
import ui.theme2.AppTheme

@Composable
fun ImageShimmer() {
    SpacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        shape = AppTheme.shapes.medium,
    )
}

@Composable
fun Shimmer(paddingValues: PaddingValues) {
    // The caller's padding is applied first and the 20 dp inset inside it, so the blocks sit 20 dp
    // within the caller's padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 120 dp square, centered by the column's alignment; no shape is passed, so
        // SpacerShimmer's default shape applies.
        SpacerShimmer(
            modifier = Modifier
                .size(120.dp),
        )

        HeightSpacer(16.dp)

        SpacerShimmer(
            width = 150.dp,
            height = 16.dp,
            shape = AppTheme.shapes.medium,
        )

        HeightSpacer(6.dp)

        SpacerShimmer(
            width = 200.dp,
            height = 20.dp,
            shape = AppTheme.shapes.medium,
        )

        HeightSpacer(16.dp)

        SpacerShimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            shape = AppTheme.shapes.medium,
        )

        HeightSpacer(16.dp)

        // Three lines: two at full width, then one at 150 dp.
        SmallTextShimmer(3)

        HeightSpacer(16.dp)

        SpacerShimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp),
            shape = AppTheme.shapes.medium,
        )

        HeightSpacer(32.dp)

        // Overrides the column's centering for this block only, placing it at the start edge.
        SpacerShimmer(
            modifier = Modifier
                .align(Alignment.Start),
            width = 200.dp,
            height = 20.dp,
            shape = AppTheme.shapes.medium,
        )

        HeightSpacer(8.dp)

        // Ten lines: nine at full width and a 150 dp line last.
        SmallTextShimmer(10)
    }
}

// Lines of placeholder text; the last line is shorter than the others.
@Composable
private fun SmallTextShimmer(count: Int) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Only index count - 1 gets the short width; a count of 1 gives a single short line, and 0
        // draws nothing.
        repeat(count) { index ->
            if (index == count - 1) {
                SpacerShimmer(
                    modifier = Modifier
                        .width(150.dp)
                        .height(10.dp),
                )
            } else {
                SpacerShimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp),
                )
            }
        }
    }
}
