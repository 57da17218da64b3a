package uikit.composition

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun WidthSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
fun HeightSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * Compose rejects a weight that is not positive, so weight must be greater than zero.
 */
@Composable
fun ColumnScope.WeightSpacer(weight: Float = 1f) {
    Spacer(Modifier.weight(weight))
}

/**
 * Weight 1f shares leftover height equally with other children of weight 1.
 */
@Composable
fun ColumnScope.VerticalSpacer() {
    Spacer(Modifier.weight(1f))
}

@Composable
fun RowScope.WeightSpacer(weight: Float = 1f) {
    Spacer(Modifier.weight(weight))
}

@Composable
fun RowScope.HorizontalSpacer() {
    Spacer(Modifier.weight(1f))
}

/**
 * A fixed vertical gap of [height] (the weight form above takes the leftover height instead).
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * A fixed horizontal gap of [width] (the RowScope form above takes the leftover width instead).
 */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/**
 * The column form of [WeightSpacer] under the name some screens call.
 */
@Composable
fun ColumnScope.ColumnWeightSpacer(weight: Float = 1f) {
    Spacer(Modifier.weight(weight))
}
