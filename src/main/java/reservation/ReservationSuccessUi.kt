/*
 * Builds the reservation success page as an info scaffold with a success image, a title, a centred
 * message and a full-width finish button. The button and the navigation icon both call the view
 * model's popScreen, so either one closes the page the same way. The view model comes from Koin
 * unless a caller passes one in.
 */
package reservation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import androidx.compose.material.Text
import org.koin.androidx.compose.koinViewModel
import resources.Attachment
import resources.FilterItem
import app.zenririx.InfoPageScaffold
import ui.theme2.AppTheme
import app.uikit.ComposeTextFactory

@Composable
private fun finishButton(
    onClick: () -> Unit,
) {
    val horizontalPadding = dimensionResource(Attachment.buttonHorizontalPadding)
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(FilterItem.finish),
        size = ButtonSize.LARGE,
        contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding, bottom = 34.dp),
        style = ButtonStyle.PRIMARY,
        onClick = onClick,
    )
}

@Composable
private fun infoPage(
    onClick: () -> Unit,
) {
    InfoPageScaffold(
        imageRes = AppTheme.images.successImage,
        headline = ComposeTextFactory.createResourceContainer(FilterItem.reservationSuccessTitle),
        message = { successMessageText() },
        bottomBar = { buttonsModifier ->
            finishButton(onClick = onClick)
        },
        onNavClick = onClick,
    )
}

@Composable
fun reservationSuccessScreen(
    viewModel: ReservationSuccessViewModel = koinViewModel(),
) {
    infoPage(onClick = viewModel::popScreen)
}

@Composable
private fun successMessageText() {
    Text(
        text = stringResource(FilterItem.reservationSuccessMessage),
        color = AppTheme.colors.bodyText,
        style = AppTheme.typography.body,
        textAlign = TextAlign.Center,
    )
}
