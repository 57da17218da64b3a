package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The design system's widgets (uikit.composition, app.button) under the package these screens import.

@Composable
fun spacerShimmer(
    modifier: Modifier = Modifier,
    width: Dp? = null,
    height: Dp? = null,
    shape: Shape? = null,
) = uikit.composition.spacerShimmer(modifier, width, height, shape)

@Suppress("FunctionNaming")
@Composable
fun toolBarWithTitles(
    title: String? = null,
    subtitle: String? = null,
    navigationIcon: Int? = null,
    onNavigationClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
) = uikit.composition.toolBarWithTitles(
    title = title,
    subtitle = subtitle,
    navigationIcon = navigationIcon,
    onNavigationClick = onNavigationClick,
    onBackClick = onBackClick,
)
