/*
 * Holds reusable composable lambdas that draw shimmer placeholders. Each leaf lambda calls
 * spacerShimmer with a fixed size and either the theme's brush shape or a circle. The two column
 * lambdas stack named shimmer sections vertically. The ColumnScope receivers let the cell lambdas
 * be passed wherever column content is expected.
 */
package bills.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.spacerShimmer

internal object ShimmerComposables {

    /**
     * Draws a 90 by 35 dp block with the brush shape.
     */
    val buttonPlaceholderLambda: @Composable () -> Unit = {
        spacerShimmer(
            width = 90.dp,
            height = 35.dp,
            shape = AppTheme.shapes.brush
        )
    }

    /**
     * The cell lambdas differ mainly in height: large 25, small 20 and medium 15 dp at 150 dp
     * wide; wide is 180 by 15 dp.
     */
    val commonCellLargeLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(
            width = 150.dp,
            height = 25.dp,
            shape = AppTheme.shapes.brush
        )
    }

    val commonCellMediumLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(
            width = 150.dp,
            height = 15.dp,
            shape = AppTheme.shapes.brush
        )
    }

    val commonCellWideLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(
            width = 180.dp,
            height = 15.dp,
            shape = AppTheme.shapes.brush
        )
    }

    val commonCellSmallLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(
            width = 150.dp,
            height = 20.dp,
            shape = AppTheme.shapes.brush
        )
    }

    /**
     * Equal width and height with CircleShape give a 45 dp round placeholder.
     */
    val circleLambda: @Composable () -> Unit = {
        spacerShimmer(
            width = 45.dp,
            height = 45.dp,
            shape = CircleShape
        )
    }

    /**
     * No padding or spacing is set, so HeaderShimmer and MainShimmer sit flush, aligned to the top
     * start.
     */
    val columnPlaceholderLambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderShimmer()
            MainShimmer()
        }
    }

    /**
     * A divider separates the title and footer shimmers, with 12 dp between each of the three
     * children and 16 dp padding on every side.
     */
    val rowPlaceholderLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            TitleShimmer()
            Divider()
            FooterShimmer()
        }
    }
}
