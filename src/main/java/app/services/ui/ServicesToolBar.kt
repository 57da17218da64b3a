/*
 * Wraps toolBarWithTitles with the Close icon as its navigation icon, so tapping that icon calls
 * the caller's onCloseClicked.
 */
package app.services.ui

import androidx.compose.runtime.Composable
import services.ToolbarIcons
import uikit.composition.toolBarWithTitles

@Composable
fun ServicesToolBar(
    title: String,
    onCloseClicked: () -> Unit
) {
    toolBarWithTitles(
        title = title,
        navigationIcon = ToolbarIcons.Close,
        onNavigationClick = onCloseClicked
    )
}
