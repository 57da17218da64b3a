package app.html

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import uikit.composition.ColumnWeightSpacer as KitColumnWeightSpacer
import ui.theme2.AppTheme

// The design system's placeholders, spacers and toolbar (uikit.composition) under the package these
// screens import.

/**
 * A shimmer placeholder box: an optional size, clipped to [shape] (or [brush], the name some
 * screens give the shape).
 */
@Composable
fun BrushBox(
    modifier: Modifier = Modifier,
    width: Dp? = null,
    height: Dp? = null,
    shape: Shape? = null,
    brush: Shape? = null,
) = uikit.composition.spacerShimmer(modifier = modifier, width = width, height = height, shape = shape ?: brush)

@Composable
fun VerticalSpacer(height: Dp) = uikit.composition.VerticalSpacer(height)

@Composable
fun ColumnScope.ColumnWeightSpacer(weight: Float = 1f) = KitColumnWeightSpacer(weight)

/**
 * A top bar with a title and a navigation icon ([uikit.composition.Toolbar2]).
 */
@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: Int? = null,
    onNavigationClick: (() -> Unit)? = null,
    onNavigateBack: (() -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.toolbarBackground,
) = uikit.composition.Toolbar2(
    title = title,
    modifier = modifier,
    navigationIcon = navigationIcon,
    onNavigationClick = onNavigationClick ?: onNavigateBack,
    backgroundColor = backgroundColor,
)
