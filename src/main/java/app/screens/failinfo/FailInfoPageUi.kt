/*
 * Shows the fail-info page: an image, a title and a description taken from app resources. It has a
 * close button that asks the view model to leave the screen.
 */
package app.screens.failinfo

import androidx.compose.runtime.Composable
import app.resources.StringResIds
import app.zenririx.InfoPage
import app.uikit.ComposeText
import app.uikit.composeText
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme

@Composable
fun FailInfoPageUi() {
    // koinViewModel resolves the view model registered in the fail-info Koin module.
    val viewModel: FailInfoViewModel = koinViewModel()

    InfoPage(
        image = AppTheme.images.failInfo,
        title = composeText(StringResIds.failInfoTitle),
        description = ComposeText.Resource(StringResIds.failInfoDescription),
        showCloseButton = true,
        onCloseClick = { viewModel.popScreen() },
    )
}
