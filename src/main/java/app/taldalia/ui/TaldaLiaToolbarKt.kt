/*
 * Wraps toolBarWithTitles with a fixed back navigation icon and the theme's toolbar background, so
 * callers pass only the title and the back handler.
 */
package app.taldalia.ui

import androidx.compose.runtime.Composable
import taldalia.NavigationIcons
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

@Composable
fun TaldaLiaToolbar(title: String, onBackClicked: () -> Unit) {
    toolBarWithTitles(
        navigationIcon = NavigationIcons.back,
        onBackClick = onBackClicked,
        title = title,
        backgroundColor = AppTheme.colors.toolbarBackground,
    )
}
