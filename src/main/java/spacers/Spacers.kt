package spacers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import uikit.composition.WeightSpacer as KitWeightSpacer

// The design system's spacers and shimmer (uikit.composition) under the package these screens import.

@Composable
fun androidx.compose.foundation.layout.RowScope.WeightSpacer(weight: Float = 1f) = KitWeightSpacer(weight)
