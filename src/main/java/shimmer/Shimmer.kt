package shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The design system's spacers and shimmer (uikit.composition) under the package these screens import.

@Composable
fun spacerShimmer(
    modifier: Modifier = Modifier,
    width: Dp? = null,
    height: Dp? = null,
    shape: Shape? = null,
    brush: Brush? = null,
) = uikit.composition.spacerShimmer(modifier, width, height, shape, brush)

