package stack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design system's bottom action block (uikit.composition.BottomStack) under the package these screens import. */
@Composable
fun BottomStack(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit,
) = uikit.composition.BottomStack(modifier = modifier, verticalArrangement = verticalArrangement, content = content)
