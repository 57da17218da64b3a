/*
 * Renders an info page with the shared StranaInfoPage layout, a toolbar icon from the theme, title
 * and description strings, and a full-width primary OK button. The button and the back arrow both
 * call onBackClicked, so confirming and going back behave the same.
 */
package info.composition

import adduser.InfoPageViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.zenririx.StranaInfoPage
import app.strings.StringResources
import app.uikit.ComposeTextContainer
import app.uikit.composeText
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme

@Composable
internal fun InfoPageUi() {
    // Obtained from Koin's view model support, so recompositions reuse one instance rather than
    // creating a new one.
    val viewModel: InfoPageViewModel = getViewModel()
    val iconRes = AppTheme.getImages().toolbarIcon
    StranaInfoPage(
        iconRes = iconRes,
        titleResource = composeText(StringResources.info_title),
        infoResource = ComposeTextContainer.Resource(StringResources.info_description),
        buttonsSemantics = {
            FinishButton(
                onClick = viewModel::onBackClicked,
            )
        },
        showBackButton = true,
        onBackClick = viewModel::onBackClicked
    )
}

/**
 * Large primary button labelled with the common OK string; the caller decides what a click does.
 */
@Composable
private fun FinishButton(
    onClick: () -> Unit
) {
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(StringResources.common_OK),
        contentPadding = PaddingValues(20.dp),
        buttonSize = ButtonSize.LARGE,
        buttonStyle = ButtonStyle.PRIMARY,
        onClick = onClick
    )
}
