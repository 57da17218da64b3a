package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The design system's widgets (uikit.composition, app.button) under the package these screens import.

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

@Composable
fun Toolbar(
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    navigationIcon: Int? = null,
    onNavigationClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
) = uikit.composition.Toolbar(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    navigationIcon = navigationIcon,
    onNavigationClick = onNavigationClick,
    onBackClick = onBackClick,
)
