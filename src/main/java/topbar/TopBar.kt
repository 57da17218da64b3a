package topbar

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import uikit.composition.Toolbar2

/**
 * A top bar without a title: the navigation icon at the start, clickable, on containerColor.
 */
@Composable
fun TopBar(
    navigationIcon: @Composable () -> Unit,
    onNavigationClick: () -> Unit,
    containerColor: Color,
) = Toolbar2(
    title = {},
    navigationIcon = { IconButton(onClick = onNavigationClick, content = navigationIcon) },
    backgroundColor = containerColor,
)
