package app.taldalia.ui

import androidx.compose.runtime.Composable
import taldalia.NavigationIcons
import ui.theme2.AppTheme
import uikit.composition.Toolbar2

/**
 * The left back icon reports taps through onBackClicked; the title is shown unchanged.
 */
@Composable
fun TaldaLiaToolbar(title: String, onBackClicked: () -> Unit) {
    Toolbar2.toolBarWithTitles(
        leftIcon = NavigationIcons.back,
        onLeftClick = onBackClicked,
        title = title,
        background = AppTheme.colors.toolbarBackground(),
    )
}
