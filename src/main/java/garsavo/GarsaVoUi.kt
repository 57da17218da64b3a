/*
 * Shows the cancel-request info page: an image, a headline, an empty message, and a bottom bar
 * with two buttons. The primary button cancels the request and the secondary button goes back.
 * GarsaVoUi reads the view model's state and passes plain values and callbacks to the private
 * Content, which draws the page without touching the view model. The toolbar close icon and the
 * secondary button both call onBackClick, so they behave the same.
 */
package garsavo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.zenririx.InfoPageScaffold
import app.uikit.createResourceContainer
import feature.cancelrequest.CancelRequestStrings
import feature.cancelrequest.IssueCancelRequestViewModel
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme

@Composable
fun GarsaVoUi(
    viewModel: IssueCancelRequestViewModel = getViewModel()
) {

    // State is collected in a lifecycle-aware way, so updates pause while the screen is below the
    // started state; only the loading flag is read from it.
    val screenState = viewModel.state.collectAsStateWithLifecycle().value
    Content(
        isLoading = screenState.loading,
        onCloseClick = viewModel::onBackClick,
        onPrimaryClick = viewModel::cancelRequest,
        onSecondaryClick = viewModel::onBackClick
    )

}

@Composable
private fun Content(
    isLoading: Boolean,
    onCloseClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    InfoPageScaffold(
        imageRes = AppTheme.images.cancelRequest,
        headline = createResourceContainer(CancelRequestStrings.titleText),
        message = { },
        bottomBar = { contentModifier ->
            Column(
                modifier = contentModifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // While a cancel is pending, this button shows a spinner and is disabled, so taps
                // during the request are ignored.
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(CancelRequestStrings.retryButtonText),
                    isLoading = isLoading,
                    size = ButtonSize.LARGE,
                    onClick = onPrimaryClick,
                    enabled = !isLoading
                )
                // The secondary button has no loading or enabled binding, so the user can still
                // leave while the cancel is in progress.
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(CancelRequestStrings.backButtonText),
                    size = ButtonSize.LARGE,
                    style = ButtonStyle.SECONDARY,
                    onClick = onSecondaryClick
                )
            }
        },
        onNavClick = onCloseClick
    )
}
