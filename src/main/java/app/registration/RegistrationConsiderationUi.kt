/*
 * Draws the registration screen as a scrollable column holding the app logo and a request card
 * built from the view model's status, with a full-width exit button fixed below it. Clicks on the
 * card go to onRequestSelected and the exit button calls logout. Apart from the scroll position,
 * these composables keep no state of their own.
 */
package app.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.registration.requestcard.RequestCard
import resources.AppStrings
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer

@Composable
private fun AppLogo(modifier: Modifier) {
    // A null content description makes accessibility services skip the logo.
    androidx.compose.foundation.Image(
        painter = painterResource(AppTheme.images.logo),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
private fun ExitButton(
    onExitClick: () -> Unit
) {
    textButtonWithBadge(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 20.dp),
        text = stringResource(AppStrings.exit),
        contentPadding = PaddingValues(horizontal = 20.dp),
        buttonSize = ButtonSize.LARGE,
        buttonStyle = ButtonStyle.SECONDARY,
        enabled = true
    ) {
        onExitClick()
    }
}

@Composable
private fun LogoWithRequestCard(
    modifier: Modifier,
    card: RegistrationCard,
    onRequest: (String?, Int?, String, Boolean) -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // One align modifier is shared so that the logo and the card are both centred horizontally
        // in the column.
        val columnModifier = Modifier.align(Alignment.CenterHorizontally)
        AppLogo(modifier = columnModifier)
        RequestCard(
            modifier = columnModifier,
            cardState = card,
            onChatButtonClicked = onRequest
        )
        // Adds 32 dp below the card so the end of the scrolled content does not sit flush against
        // the exit button.
        VerticalSpacer(32.dp)
    }
}

@Composable
internal fun RegistrationConsiderationUi(viewModel: RegistrationViewModel) {
    // While the status flow holds null, the early return draws nothing. The screen appears with
    // the first card state and recomposes on each new value.
    val card = viewModel.statusState.collectAsState().value ?: return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        LogoWithRequestCard(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(
                    state = rememberScrollState()
                ),
            card = card,
            onRequest = viewModel::onRequestSelected
        )
        ExitButton(onExitClick = viewModel::logout)
    }
}
