/*
 * Shows the directory's top bar by passing toolBarWithTitles a full label, StringRes.title as its
 * navigation icon, the theme's toolbar color and the caller's back action.
 */
package app.phonedirectory

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import phone.directory.screen.StringGroupRes
import phone.directory.screen.StringRes
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

@Composable
fun phoneDirectoryToolbar(
    onBackClicked: () -> Unit
) {
    toolBarWithTitles(
        title = stringResource(StringGroupRes.labelFull),
        navigationIcon = StringRes.title,
        onBackClick = onBackClicked,
        backgroundColor = AppTheme.colors.toolbarBackground
    )
}
