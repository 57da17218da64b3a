package jalrevo.toolbars

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uikit.composition.Toolbar2
import app.uikit.AppIcons
import ui.theme2.AppTheme

/**
 * Resolves the title string resource during composition and shows a close icon tinted with
 * onPrimary.
 */
@Composable
fun CloseButtonToolbar(@StringRes title: Int, onCloseClicked: () -> Unit) {
    Toolbar2.toolBarWithTitles(
        title = stringResource(title),
        closeButtonIcon = AppIcons.close,
        onCloseClick = onCloseClicked,
        navigationIconContentColor = AppTheme.colors.onPrimary
    )
}
