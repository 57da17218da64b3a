package uikit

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

@androidx.compose.runtime.Composable
fun Toolbar(
    title: String?,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    subtitle: String? = null,
    navigationIcon: Int? = null,
    onNavigationClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
) = uikit.composition.Toolbar(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    navigationIcon = navigationIcon,
    onNavigationClick = onNavigationClick,
    onBackClick = onBackClick,
    isLoading = isLoading,
)

@androidx.compose.runtime.Composable
fun TextBanner(
    modifier: Modifier = Modifier,
    title: String? = null,
    subTitle: String? = null,
    description: String? = null,
    info: app.uikit.UiInfo? = null,
    iconInfo: app.uikit.UiInfo.IconInfo? = null,
    buttonInfo: app.uikit.UiInfo.ButtonInfo? = null,
    onBannerClick: (() -> Unit)? = null,
) = app.uikit.TextBanner(
    modifier = modifier,
    title = title,
    subTitle = subTitle,
    description = description,
    info = info,
    iconInfo = iconInfo,
    buttonInfo = buttonInfo,
    onBannerClick = onBannerClick,
)
