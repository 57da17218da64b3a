package uikit.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme2.AppTheme

/**
 * The block of actions at the bottom of a screen: a full-width column on the screen's background
 * (content scrolled under it stays hidden), kept above the navigation bar. Screens pass its content
 * as content or bottomStack.
 */
@Composable
fun BottomStack(
    modifier: Modifier = Modifier,
    bottomStack: (@Composable ColumnScope.() -> Unit)? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(
        verticalArrangement = verticalArrangement,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .then(modifier),
    ) {
        bottomStack?.invoke(this)
        content()
    }
}
