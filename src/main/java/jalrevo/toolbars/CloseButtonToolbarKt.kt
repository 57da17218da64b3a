/*
 * Shows a toolbar with a title looked up from a string resource and a close icon at the start that
 * calls onCloseClicked.
 */
package jalrevo.toolbars

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uikit.composition.ToolBar
import app.uikit.AppIcons
import ui.theme2.AppTheme

@Composable
fun CloseButtonToolbar(@StringRes title: Int, onCloseClicked: () -> Unit) {
    // The title argument must be a string resource id, because stringResource resolves it against
    // the current configuration.
    ToolBar(
        title = stringResource(title),
        startIconRes = AppIcons.close,
        onStartClick = onCloseClicked,
        contentColor = AppTheme.colors.onPrimary
    )
}
