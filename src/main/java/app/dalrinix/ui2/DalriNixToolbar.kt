/*
 * Draws the screen's top bar with a fixed title from RangeUi and puts the back icon in the end
 * slot, calling onBackClicked when tapped.
 */
package app.dalrinix.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dalrinix.DalriNixIcons
import app.dalrinix.RangeUi
import ui.theme2.AppTheme

@Composable
fun DalriNixToolbar(onBackClicked: () -> Unit) {
    uikit.composition.toolBarWithTitles(
        title = stringResource(RangeUi.title),
        endIcon = DalriNixIcons.backIcon,
        onEndClick = onBackClicked,
        titleColor = AppTheme.colors.toolbarText
    )
}
