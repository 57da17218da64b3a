/*
 * Provides placeholder slot contents sized to match the real blocks cell: a 200 by 20dp bar in
 * place of the title, a 36dp circle matching TextedBadge, and the trailing icon.
 */
package app.report.blocks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.report.IncomeDrawableIds
import ui.theme2.AppTheme
import uikit.composition.spacerShimmer

// Cell slots shown while the blocks section is loading.
object ShimmerComposables {

    /**
     * The ColumnScope receiver means this lambda can only run inside a Column.
     */
    val shimmerCellLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(width = 200.dp, height = 20.dp, shape = AppTheme.shapes.small)
    }

    val shimmerBadgeLambda: @Composable () -> Unit = {
        spacerShimmer(width = 36.dp, height = 36.dp, shape = CircleShape)
    }

    /**
     * Not shimmered; it uses the same resource, size and tint as the trailing icon in SectionItem,
     * so it looks the same while loading.
     */
    val shimmerIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IncomeDrawableIds.ic_cell_trailing),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconSecondary
        )
    }
}
