/*
 * Holds the composable lambdas that fill CommonCell's slots in the shimmer rows. The icon slot is
 * a 36dp circle, and the title, subtitle and trailing slots are 18dp-tall bars of 200, 120 and
 * 72dp.
 */
package operation_history.composition

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SpacerShimmer
import ui.theme2.ThemeShapes

object ShimmerSingletons {
    /**
     * size sets both width and height, so CircleShape yields a 36×36 dot.
     */
    val spacerLambda: @Composable () -> Unit = {
        SpacerShimmer(
            modifier = Modifier.size(36.dp),
            shape = CircleShape,
        )
    }
    /**
     * The ColumnScope receiver matches the title and subtitle slot types. The icon and trailing
     * lambdas take no receiver.
     */
    val commonCell200Lambda: @Composable ColumnScope.() -> Unit = {
        SpacerShimmer(
            width = 200.dp,
            height = 18.dp,
            shape = ThemeShapes.sheetShape.rx,
        )
    }
    val commonCell120Lambda: @Composable ColumnScope.() -> Unit = {
        SpacerShimmer(
            width = 120.dp,
            height = 18.dp,
            shape = ThemeShapes.sheetShape.rx,
        )
    }
    val commonCell72Lambda: @Composable () -> Unit = {
        SpacerShimmer(
            width = 72.dp,
            height = 18.dp,
            shape = ThemeShapes.sheetShape.rx,
        )
    }
}
