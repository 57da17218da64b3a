package addinguser

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.theme2.AppTheme

/**
 * The heading of an adding-user step.
 */
@Composable
fun RolesTitle(@StringRes title: Int) {
    Text(
        text = stringResource(title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )
}
