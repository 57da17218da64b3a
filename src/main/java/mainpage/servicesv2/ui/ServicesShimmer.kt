/*
 * Shows a loading placeholder for the services grid: four identical cards laid out by
 * ServicesGrid, using the column count from resources. Each card draws two stacked bars at its top
 * start and a circle at its bottom end through spacerShimmer.
 */
package mainpage.servicesv2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.dp
import app.R
import shimmer.spacerShimmer
import ui.theme2.AppTheme
import theme.appShapes

@Composable
fun ServicesShimmer() {
    // The index is ignored because every placeholder is the same; with a two-column resource the 4
    // cells fill exactly two rows.
    ServicesGrid(
        columns = integerResource(R.integer.services_columns),
        itemCount = 4
    ) { _ ->
        ServiceShimmer()
    }
}

@Composable
private fun ServiceShimmer() {
    // With no fixed height, the card is as tall as its tallest child: the 60dp circle plus 8dp
    // padding on each side gives 76dp, more than the 42dp bar column, unless ServicesGrid pins a
    // taller row height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppTheme.colors.background,
                shape = appShapes.medium
            )
    ) {
        spacerShimmer(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.BottomEnd),
            width = 60.dp,
            height = 60.dp,
            shape = CircleShape
        )

        Column(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            spacerShimmer(
                width = 60.dp,
                height = 12.dp
            )

            spacerShimmer(
                width = 60.dp,
                height = 12.dp,
            )
        }
    }
}
