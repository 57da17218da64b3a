/*
 * Shows an exit confirmation page offering save and exit, start new, or cancel. AltaVoUi gets its
 * view model through Koin and passes the three handlers to the scaffold, which lays out the
 * buttons on an InfoPage. Closing the page runs the same handler as cancel.
 */
package altavo

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.getViewModel
import theme.AppTheme
import ui.button.ActionButton
import app.button.ButtonSize
import app.button.ButtonStyle
import ui.info.InfoPage
import ui.spacer.VerticalSpacer
import ui.text.UiText

/**
 * Takes a string resource id, resolves it to text and always uses the large size, so every button
 * on this page has the same size.
 */
@Composable
private fun ActionButton(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.SECONDARY,
    onClick: () -> Unit,
) = ActionButton(stringResource(textRes), modifier, ButtonSize.LARGE, style, onClick = onClick)

@Composable
private fun ExitConfirmationScaffold(
    onNewClicked: () -> Unit,
    onSaveAndExit: () -> Unit,
    onCancel: () -> Unit,
) {
    // The horizontal padding comes from a dimension resource and is shared by the primary button
    // and the row below it, so their edges line up.
    val contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.info_exit_main_horizontal_padding))
    val buttonsModifier = Modifier
        .padding(contentPadding)
        .fillMaxWidth()
    // onClose is wired to onCancel, so dismissing the page has the same effect as pressing cancel.
    InfoPage(
        image = AppTheme.images.infoPageImage,
        title = UiText.Resource(R.string.info_exit_main_title),
        description = UiText.Resource(R.string.info_exit_main_description),
        buttons = {
            ActionButton(
                R.string.info_exit_main_save_and_exit,
                buttonsModifier,
                style = ButtonStyle.PRIMARY,
                onClick = onSaveAndExit,
            )
            VerticalSpacer(4.dp)
            Row(
                modifier = buttonsModifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both row buttons have weight 1f, so each takes half of the row width left after
                // the 8dp gap.
                ActionButton(
                    R.string.info_exit_main_new,
                    Modifier.weight(1f),
                    style = ButtonStyle.SECONDARY,
                    onClick = onNewClicked,
                )
                ActionButton(
                    R.string.info_exit_main_cancel,
                    Modifier.weight(1f),
                    style = ButtonStyle.TERTIARY,
                    onClick = onCancel,
                )
            }
            VerticalSpacer(34.dp)
        },
        onClose = onCancel,
    )
}

@Composable
fun AltaVoUi() {
    // Koin resolves the view model, which supplies the repository, router and navigator it depends
    // on.
    val viewModel = getViewModel<AltaVoViewModel>()
    ExitConfirmationScaffold(
        onNewClicked = viewModel::onNewClicked,
        onSaveAndExit = viewModel::onSaveAndExit,
        onCancel = viewModel::onCancel,
    )
}
