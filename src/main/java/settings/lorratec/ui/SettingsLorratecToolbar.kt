/*
 * Wraps Toolbar2 with a title resolved from a string resource and a close navigation icon whose
 * tap calls onCloseClick.
 */
package settings.lorratec.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uikit.composition.Toolbar2
import lorratec.R
import ui.theme2.AppTheme

@Composable
fun SettingsLorratecToolbar(
    @StringRes
    title: Int,

    onCloseClick: () -> Unit,
) {
    // Shadows the title parameter: the Int resource id becomes the resolved String passed to
    // Toolbar2.
    val title = stringResource(title)
    val closeIcon = R.drawable.ic_close

    Toolbar2(
        title = title,
        navigationIcon = closeIcon,
        onNavigationClick = onCloseClick,
        backgroundColor = AppTheme.colors.toolbarBackground
    )
}
