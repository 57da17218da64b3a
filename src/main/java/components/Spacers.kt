package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import uikit.composition.WeightSpacer as KitWeightSpacer

// The design system's spacers and shimmer (uikit.composition) under the package these screens import.

@Composable
fun spacerShimmer(
    modifier: Modifier = Modifier,
    width: Dp? = null,
    height: Dp? = null,
    shape: Shape? = null,
    brush: Brush? = null,
) = uikit.composition.spacerShimmer(modifier, width, height, shape, brush)

@Composable
fun SpacerShimmer(
    modifier: Modifier = Modifier,
    width: Dp? = null,
    height: Dp? = null,
    shape: Shape? = null,
) = uikit.composition.spacerShimmer(modifier, width, height, shape)

@Composable
fun androidx.compose.foundation.layout.RowScope.WeightSpacer(weight: Float = 1f) = KitWeightSpacer(weight)

@Composable
fun BottomStack(
    modifier: Modifier = Modifier,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) = uikit.composition.BottomStack(modifier = modifier, content = content)

@Suppress("LongParameterList", "FunctionNaming")
@Composable
fun textButtonWithBadge(
    modifier: Modifier = Modifier,
    text: String,
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(),
    size: app.button.ButtonSize = app.button.ButtonSize.MEDIUM,
    style: app.button.ButtonStyle = app.button.ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) = app.button.textButtonWithBadge(
    modifier = modifier, text = text, contentPadding = contentPadding, size = size, style = style,
    enabled = enabled, isLoading = isLoading, onClick = onClick,
)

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

@Suppress("LongParameterList")
@androidx.compose.runtime.Composable
fun ActionButton(
    text: String,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    size: app.button.ButtonSize = app.button.ButtonSize.MEDIUM,
    style: app.button.ButtonStyle = app.button.ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    icon: Int? = null,
    onClick: () -> Unit,
) = app.button.ActionButton(text, modifier, size, style, enabled, isLoading, icon, onClick)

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

@Composable
fun ShimmerRectangle(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
) = uikit.composition.spacerShimmer(modifier, shape = shape)
