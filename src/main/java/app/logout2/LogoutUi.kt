/*
 * Builds the logout confirmation screen on an info-page scaffold, with a logout image and title
 * and an empty message. The bottom bar holds two full-width large buttons spaced 8dp apart. Every
 * action is sent to the LogoutViewModel that Koin provides.
 */
package app.logout2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.profile.R
import app.zenririx.InfoPageScaffold
import app.uikit.ComposeTextFactory
import logout.LogoutViewModel
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme

@Composable
fun LogoutScreenUi() {
    // Koin resolves the view model through the current ViewModel owner, so recompositions keep
    // using the same instance.
    val viewModel = koinViewModel<LogoutViewModel>()
    InfoPageScaffold(
        imageRes = AppTheme.images.logoutImage,
        headline = ComposeTextFactory.createResourceContainer(R.string.logout_title),
        message = {},
        bottomBar = { modifier ->
            Column(modifier, Arrangement.spacedBy(8.dp), Alignment.Start) {
                // The primary button starts the logout in the view model.
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.logout_confirm),
                    size = ButtonSize.LARGE,
                    onClick = viewModel::logout,
                )
                // The secondary cancel button calls onLogoutComplete, the same handler as the
                // scaffold's navigation click, so cancelling and navigating back behave alike.
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.logout_cancel),
                    size = ButtonSize.LARGE,
                    style = ButtonStyle.SECONDARY,
                    onClick = viewModel::onLogoutComplete,
                )
            }
        },
        onNavClick = viewModel::onLogoutComplete,
    )
}
