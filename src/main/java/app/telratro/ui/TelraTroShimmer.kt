/*
 * Draws a fixed skeleton of shimmer blocks with no parameters or state. TelraTroShimmerImage draws
 * the top block on a surfaceVariant background. TelraTroShimmer stacks it above three inset bars,
 * a divider and a row of two rounded blocks, in that order.
 */
package app.telratro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shape.dynamicRadiusBrushShape
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer

@Composable
fun TelraTroShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TelraTroShimmerImage()
        HeightSpacer(16.dp)

        // The bars use the same 20dp horizontal inset that TelraTroCharacteristics uses for its
        // column.
        spacerShimmer(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                ),
            width = 60.dp,
            height = 16.dp
        )
        HeightSpacer(8.dp)

        spacerShimmer(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                ),
            width = 120.dp,
            height = 25.dp
        )
        HeightSpacer(8.dp)

        spacerShimmer(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                ),
            width = 60.dp,
            height = 16.dp
        )
        // fillMaxWidth comes before padding, so the line spans the full width minus 16dp on each
        // side. That is a slightly smaller inset than the 20dp of the blocks around it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
            thickness = 1.dp,
            color = AppTheme.colors.outline
        )
        // The padding sits on the Row, so both children share one 20dp inset. Two 76dp blocks with
        // an 8dp gap take 160dp.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            spacerShimmer(
                width = 76.dp,
                height = 25.dp,
                shape = dynamicRadiusBrushShape
            )
            spacerShimmer(
                width = 76.dp,
                height = 25.dp,
                shape = dynamicRadiusBrushShape
            )
        }
    }
}

@Composable
private fun TelraTroShimmerImage() {
    // fillMaxWidth comes before background, so the surfaceVariant fill spans the whole width even
    // though the blocks inside are narrower.
    Column(
        modifier = Modifier.fillMaxWidth().background(
            color = AppTheme.colors.surfaceVariant
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before align, so the 200dp square sits centred in a 240dp-tall band.
        spacerShimmer(
            modifier = Modifier.padding(20.dp)
                .align(Alignment.CenterHorizontally),
            width = 200.dp,
            height = 200.dp,
            shape = dynamicRadiusBrushShape
        )
        HeightSpacer(20.dp)
        // This row has no padding, so its blocks start at the left edge of the coloured area. Two
        // 108dp blocks with an 8dp gap take 224dp.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            spacerShimmer(
                width = 108.dp,
                height = 34.dp,
                shape = dynamicRadiusBrushShape
            )
            spacerShimmer(
                width = 108.dp,
                height = 34.dp,
                shape = dynamicRadiusBrushShape
            )
        }
        // This spacer lies inside the Column, so the background extends 16dp below the row.
        HeightSpacer(16.dp)
    }
}
