/*
 * Renders the office info screen. InfoOfficeUi gets a Koin view model seeded with the address,
 * collects its state, and hands the message and the confirm callback to a scaffold. The message is
 * shown as centred body text, with an accent fragment built from that same message. The bottom
 * button and back navigation both call the same confirm action.
 */
package checklist.infooffice

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.html.spacer
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import theme.AppTheme
import buttons.ActionButton
import buttons.ButtonSize
import buttons.ButtonStyle
import app.network3.StyledText
import app.network3.TextFormatter
import premium.ScaffoldParams
import scaffold.ScaffoldUi

@Composable
internal fun InfoOfficeUi(address: String) {
    // Passes the address into the view model's constructor as a Koin parameter; its other
    // dependency must already be resolvable by Koin.
    val viewModel: InfoOfficeViewModel = koinViewModel {
        parametersOf(
            address
        )
    }

    // Collection stops while the lifecycle is below STARTED, so state is only followed while the
    // screen is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // A method reference keeps one stable callback that is shared by the button and the back
    // handler.
    val onConfirm = viewModel::onConfirm

    ExitConfirmationScaffold(
        message = state.message,
        onConfirm = onConfirm
    )
}

@Composable
private fun ExitConfirmationScaffold(
    message: String,
    onConfirm: () -> Unit
) {
    val padding = PaddingValues(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))

    // Back navigation and the primary button both call onConfirm, so leaving the screen either way
    // does the same thing.
    ScaffoldUi(
        backgroundColor = AppTheme.colors.background,
        scaffoldTopBarStyle = ScaffoldParams.ScaffoldTopBarStyle(
            title = R.string.info_office_title
        ),
        scaffoldContent = {
            MessageWithAccent(
                message
            )
        },
        bottomContent = {
            ActionButton(
                text = stringResource(R.string.info_office_confirm),
                modifier = Modifier.padding(padding).fillMaxWidth(),
                size = ButtonSize.LARGE,
                style = ButtonStyle.PRIMARY,
                onClick = onConfirm
            )

            34.dp.spacer()
        },
        onBackClick = onConfirm
    )
}

/**
 * The parameter named address receives state.message, so the accent fragment and the format
 * argument are both that message text.
 */
@Composable
private fun MessageWithAccent(
    address: String
) {
    val annotation = StyledText.AccentText(
        text = address
    )

    // The text is inserted as the format argument of info_office_message before tintText receives
    // the whole string.
    val text = stringResource(
        R.string.info_office_message,
        address
    )

    Text(
        text = with(TextFormatter) {
            text.tintText(
                color = AppTheme.colors.accent,
                fragment = arrayOf<StyledText>(annotation)
            )
        },
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
    )
}
