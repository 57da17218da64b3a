/*
 * Builds a list cell by filling the slots of CommonCell with a title, an optional leading icon and
 * subtitle, and a fixed chevron at the end.
 */
package cell

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import ui.theme2.AppTheme

/**
 * Unlike ButtonCell, the title has no line limit or ellipsis, and the caller supplies the subtitle
 * as ColumnScope content, which is passed on unchanged or as null.
 */
@Composable
fun ChevronCell(
    title: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    subtitle: (@Composable ColumnScope.() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    CommonCell(
        modifier = modifier,
        icon = leadingIcon,
        TitleField = {
            Text(
                text = title,
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.titleMedium
            )
        },
        subtitle = subtitle,
        // Trailing chevron indicator
        trailing = { ChevronIcons.chevron() }
    )
}
