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

/** The info page with its texts as UiText (the checklist's exit confirmation), resolved in the page's context. */
@Composable
fun InfoPage(
    image: Int,
    title: premium.UiText,
    subtitle: premium.UiText,
    onClose: () -> Unit,
    content: @Composable ColumnScope.(Modifier) -> Unit,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    app.zenririx.InfoPage(
        imageRes = image,
        headline = app.uikit.ComposeTextFactory.createStringContainer(title.resolve(context)),
        message = app.uikit.ComposeTextFactory.createStringContainer(subtitle.resolve(context)),
        bottomBar = content,
        onNavClick = onClose,
    )
}
