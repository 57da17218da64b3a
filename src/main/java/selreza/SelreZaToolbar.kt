/*
 * Wraps toolBarWithTitles with the DrawableIds.resId icon and the theme's toolbarTitle colour for
 * the title, and passes onBackClicked as onBackClick.
 */
package selreza

import androidx.compose.runtime.Composable
import app.drawables.DrawableIds
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

@Composable
fun SelreZaToolbar(
    title: String,
    onBackClicked: () -> Unit
) {
    toolBarWithTitles(
        title = title,
        navigationIcon = DrawableIds.resId,
        onBackClick = onBackClicked,
        titleColor = AppTheme.colors.toolbarTitle
    )
}
