/*
 * Renders an info page that asks the user to confirm leaving a checklist block. ExitConfirmationUi
 * gets a view model from Koin for the given block id and hands its two actions to a stateless
 * scaffold, which lays out the image, texts and buttons. ActionButton gives both buttons the same
 * large, full-width, horizontally padded look.
 */
package app.checklist.exitconfirm

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.Button
import buttons.ButtonSize
import buttons.ButtonStyle
import uikit.composition.VerticalSpacer
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import page.InfoPage
import premium.UiText
import theme.AppTheme

@Composable
fun ExitConfirmationUi(id: String) {
    // The block id is passed into the view model's creation, so its actions apply to that block.
    val viewModel = koinViewModel<ExitConfirmationViewModel> {
        parametersOf(id)
    }
    ExitConfirmationScaffold(
        onConfirm = viewModel::onConfirm,
        onCancel = viewModel::onCancel
    )
}

@Composable
private fun ExitConfirmationScaffold(
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    InfoPage(
        image = AppTheme.images.exitConfirmation,
        title = UiText.Resource(R.string.exit_confirmation_title),
        subtitle = UiText.Resource(R.string.exit_confirmation_subtitle),
        onClose = onCancel,
        content = { _ ->
            ActionButton(
                textId = R.string.exit_confirmation_cancel,
                style = ButtonStyle.PRIMARY,
                onClick = onCancel
            )
            VerticalSpacer(4.dp)
            ActionButton(
                textId = R.string.exit_confirmation_confirm,
                onClick = onConfirm
            )
            VerticalSpacer(34.dp)
        }
    )
}

/**
 * The style defaults to SECONDARY, so only the cancel button has to override it.
 */
@Composable
private fun ActionButton(
    @StringRes textId: Int,
    style: ButtonStyle = ButtonStyle.SECONDARY,
    onClick: () -> Unit
) {
    Button(
        text = stringResource(textId),
        modifier = Modifier
            .padding(PaddingValues(horizontal = dimensionResource(R.dimen.screen_horizontal_padding)))
            .fillMaxWidth(),
        size = ButtonSize.LARGE,
        style = style,
        onClick = onClick
    )
}
