/*
 * Draws the selection header as a generic toolbar with a centered title and a close icon in the
 * navigation slot, tinted with the theme's toolbar content color.
 */
package selection.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import resources.Attachment
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

/** Хедер выбора с заголовком и кнопкой закрыть */
@Composable
internal fun selectionToolBar(
    title: String,
    onCloseClick: () -> Unit,
) {
    // Only the navigation icon is interactive here, and its click just calls onCloseClick.
    toolBarWithTitles(
        title = title,
        navigationIcon = Attachment.closeIcon,
        contentColor = AppTheme.colors.toolBarContent,
        onNavigationClick = { onCloseClick() },
        titlesPosition = Arrangement.Center,
    )
}
