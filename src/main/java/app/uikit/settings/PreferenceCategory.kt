/*
 * Renders a titled settings group. It is a full-width column with a themed heading indented 20dp,
 * followed by the caller's items stacked from the top.
 */
package app.uikit.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme

@Composable
fun PreferenceCategory(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 12dp spacers at top and bottom separate adjacent categories, and the title's own 8dp
        // vertical padding adds to this gap.
        VerticalSpacer(12.dp)

        Text(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            text = title,
            style = AppTheme.typography.title
        )

        // Items run inside ColumnScope, so children can use weight or align within the group.
        content()

        VerticalSpacer(12.dp)
    }
}
