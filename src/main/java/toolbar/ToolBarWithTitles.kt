package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ui.theme2.AppTheme

/**
 * The design system's toolbar (uikit.composition.toolBarWithTitles) under the package these
 * screens import.
 */
@Suppress("LongParameterList", "FunctionNaming")
@Composable
fun toolBarWithTitles(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    titleStyle: TextStyle = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
    titleColor: Color? = null,
    navigationIcon: Int? = null,
    onNavigationClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.toolbarBackground,
) = uikit.composition.toolBarWithTitles(
    modifier = modifier,
    title = title,
    subtitle = subtitle,
    titleStyle = titleStyle,
    titleColor = titleColor,
    navigationIcon = navigationIcon,
    onNavigationClick = onNavigationClick,
    onBackClick = onBackClick,
    backgroundColor = backgroundColor,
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
