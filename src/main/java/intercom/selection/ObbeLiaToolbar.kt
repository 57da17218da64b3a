/*
 * Shows the selection screen's top app bar, with a back icon whose tap calls the caller-supplied
 * onBackClick, a title from string resources, and the theme's surface colour as background.
 */
package intercom.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.html.TopAppBar
import intercom.resources.R
import theme.AppTheme

@Composable
internal fun toolbar(onBackClick: () -> Unit) {
    TopAppBar(
        title = stringResource(R.string.intercom_selection_back),
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = onBackClick,
        backgroundColor = AppTheme.colors.surface
    )
}
