package page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.uikit.ComposeTextContainer
import app.zenririx.InfoPage

/** The design system's full-screen info page (app.zenririx.InfoPage) under the name these screens import. */
@Composable
fun Card(
    imageRes: Int,
    title: ComposeTextContainer?,
    subtitle: ComposeTextContainer,
    content: @Composable ColumnScope.(Modifier) -> Unit,
    showBackButton: Boolean = true,
) = InfoPage(imageRes = imageRes, headline = title, message = subtitle, bottomBar = content, showIcon = showBackButton)
