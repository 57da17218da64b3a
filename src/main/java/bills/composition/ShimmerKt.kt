/*
 * Builds loading placeholders shaped like the real screen content, with the grey blocks drawn by
 * the uikit Shimmer and spacerShimmer helpers. MainShimmer stacks three ShimmerItem sections below
 * a 24dp top gap. Each section is a short title bar above a full-width card whose body comes from
 * ShimmerComposables. The smaller functions fill a CommonCell, an icon circle or a header card, so
 * each can stand in for one piece of the screen.
 */
package bills.composition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cell.CommonCell
import ui.theme2.AppTheme
import uikit.composition.Shimmer
import uikit.composition.spacerShimmer
import uikit.composition.VerticalSpacer

@Composable
fun MainShimmer() {
    val colums = 3
    Column {
        VerticalSpacer(24.dp)
        // colums counts stacked sections, not columns in a row.
        repeat(colums) {
            ShimmerItem()
        }
    }
}

@Composable
fun ShimmerItem() {
    val horizontalShimmerPadding = 20
    val verticalShimmerGap = 16
    Column {
        // The title bar reuses the horizontal padding value as its height, so it is 180dp wide and
        // 20dp tall.
        val gapPadding = horizontalShimmerPadding.dp
        spacerShimmer(
            modifier = Modifier.padding(horizontal = horizontalShimmerPadding.dp),
            width = 180.dp,
            height = gapPadding
        )
        VerticalSpacer(verticalShimmerGap.dp)
        // The card keeps the theme card shape and background with 4dp elevation. Because it wraps
        // its content height, its size comes from ShimmerComposables.rowPlaceholderLambda.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = horizontalShimmerPadding.dp),
            shape = AppTheme.shapes.card,
            backgroundColor = AppTheme.colors.cardBackground,
            elevation = 4.dp,
            content = ShimmerComposables.rowPlaceholderLambda
        )
        VerticalSpacer(verticalShimmerGap.dp)
    }
}

@Composable
internal fun TitleShimmer() {
    CommonCell(
        icon = ShimmerComposables.circleLambda,
        TitleField = ShimmerComposables.commonCellMediumLambda,
        subtitle = ShimmerComposables.commonCellWideLambda
    )
}

@Composable
internal fun FooterShimmer() = CommonCell(TitleField = ShimmerComposables.commonCellSmallLambda, subtitle = ShimmerComposables.commonCellLargeLambda, trailing = ShimmerComposables.buttonPlaceholderLambda)

@Composable
fun IconShimmer() = Shimmer(modifier = Modifier.size(45.dp), shape = CircleShape)

@Composable
fun HeaderShimmer() = Shimmer(modifier = Modifier.padding(20.dp).fillMaxWidth().height(70.dp), shape = AppTheme.shapes.card)
