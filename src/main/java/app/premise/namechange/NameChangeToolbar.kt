/*
 * Builds the name change screen's top bar from a back icon, a localized title and the theme's
 * toolbar color, and passes back taps to the caller's callback.
 */
package app.premise.namechange

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.premise.R
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

@Composable
fun NameChangeToolbar(onBackClicked: () -> Unit) {
    toolBarWithTitles(
        navigationIcon = R.drawable.ic_back,
        title = stringResource(R.string.name_change_title),
        onNavigationClick = onBackClicked,
        backgroundColor = AppTheme.colors.toolbarBackground
    )
}
