package cell

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scope.CellScope
import ui.theme2.AppTheme

/**
 * The title has no line limit or overflow setting, so long titles wrap. A null subtitle passes no
 * secondary content.
 */
@Composable
fun ChevronCell(
    title: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    subtitle: (@Composable CellScope.() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    CommonCell(
        modifier = modifier,
        leadingIcon = leadingIcon,
        content = {
            Text(
                text = title,
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.titleMedium
            )
        },
        secondaryContent = subtitle,
        // Trailing chevron indicator
        trailingContent = { ChevronIcons.chevron() }
    )
}
