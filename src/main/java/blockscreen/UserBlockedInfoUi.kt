package blockscreen

import androidx.compose.runtime.Composable
import app.date.toDateLabel
import app.zenririx.InfoPage
import app.uikit.ComposeTextContainer
import feature.block.UserBlockedViewModel
import java.util.Date
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme

@Composable
fun UserBlockedInfoUi(
    blockedTo: Date,
    message: ComposeTextContainer
) {

    val viewModel = getViewModel<UserBlockedViewModel>()

    // The toolbar and its close button are hidden, so the back button (to phone entry) is the only visible exit;
    // popScreen still backs onNavClick.
    InfoPage(
        imageRes = AppTheme.images.userBlocked,
        headline = blockedTo.toDateLabel(),
        message = message,
        bottomBar = {
            BackButton(viewModel::onCloseClick)
        },
        showToolbar = false,
        onNavClick = viewModel::onBackClick,
    )

}
