package uikit.composition

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ui.theme2.AppTheme

/**
 * The toolbar with a title and an optional subtitle that screens call: [ToolBar] with a start
 * (navigation) icon and an optional end icon. A given [titleColor] overrides the colour of
 * [titleStyle]. The start icon's click is the first of the navigation, start or back handlers given.
 */
@Suppress("LongParameterList", "FunctionNaming")
@Composable
fun toolBarWithTitles(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    titleStyle: TextStyle = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
    titleColor: Color? = null,
    subtitleStyle: TextStyle = AppTheme.typography.subtitle.copy(color = AppTheme.colors.textSecondary),
    @DrawableRes navigationIcon: Int? = null,
    @DrawableRes startIcon: Int? = null,
    onNavigationClick: (() -> Unit)? = null,
    onStartIconClick: (() -> Unit)? = null,
    onStartClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    @DrawableRes endIcon: Int? = null,
    onEndClick: () -> Unit = {},
    backgroundColor: Color = AppTheme.colors.toolbarBackground,
    contentColor: Color = AppTheme.colors.iconPrimary,
    iconTint: Color = AppTheme.colors.iconPrimary,
    titlesPosition: Arrangement.Horizontal = Arrangement.Start,
    isLoading: Boolean = false,
) {
    val onStart = onNavigationClick ?: onStartIconClick ?: onStartClick ?: onBackClick ?: {}
    ToolBar(
        modifier = modifier,
        isLoading = isLoading,
        title = title,
        titleStyle = if (titleColor != null) titleStyle.copy(color = titleColor) else titleStyle,
        subtitle = subtitle,
        titlesPosition = titlesPosition,
        subtitleStyle = subtitleStyle,
        startIconRes = navigationIcon ?: startIcon,
        onStartClick = onStart,
        endIconRes = endIcon,
        onEndClick = onEndClick,
        containerColor = backgroundColor,
        contentColor = contentColor,
        iconTint = iconTint,
    )
}
