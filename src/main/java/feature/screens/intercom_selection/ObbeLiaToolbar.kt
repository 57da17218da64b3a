/*
 * Renders the top bar with a localized title and a back icon, and passes taps on that start icon
 * to the caller's onBackClick.
 */
package feature.screens.intercom_selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.IntercomIcons
import resources.IntercomStrings
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

@Composable
fun showToolbar(onBackClick: () -> Unit) {
    toolBarWithTitles(
        title = stringResource(IntercomStrings.toolbarTitle),
        startIcon = IntercomIcons.back,
        onStartClick = onBackClick,
        titleColor = AppTheme.colors.textToolbar
    )
}
