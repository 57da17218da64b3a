/*
 * Shows a failure info page with an image and a headline; the navigation click and the bottom
 * button both pop the screen through a view model that Koin supplies.
 */
package fail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.button.textButtonWithBadge
import app.zenririx.InfoPageScaffold
import app.uikit.ComposeTextFactory
import consultation.R
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme

@Composable
fun FailInfoUi(
    viewModel: FailInfoViewModel = getViewModel()
) {
    // PageContent gets only this callback, not the view model.
    val popScreen: () -> Unit = viewModel::popScreen

    PageContent(popScreen)
}

@Composable
private fun PageContent(
    onBack: () -> Unit
) {
    InfoPageScaffold(
        imageRes = AppTheme.images.failInfo,
        headline = ComposeTextFactory.createResourceContainer(R.string.fail_title),
        message = {},
        bottomBar = { modifier ->
            textButtonWithBadge(
                modifier = modifier,
                title = stringResource(R.string.create_ticket_go_to_main),
                onClick = onBack
            )
        },
        onNavClick = onBack
    )
}
