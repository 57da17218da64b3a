package uikit.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The block of actions at the bottom of a screen: a full-width column kept above the navigation
 * bar. Screens pass its content as content or bottomStack.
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
            .windowInsetsPadding(WindowInsets.navigationBars)
            .then(modifier),
    ) {
        bottomStack?.invoke(this)
        content()
    }
}
