/*
 * Shows an information page whose title, heading, image and button label all switch between two
 * sets according to isAlternate. InfoPage gets an InfoViewModel from Koin, picks the resources,
 * and wraps the title and heading into text containers. It passes them to the shared
 * InfoPageLayout, whose bottom bar draws one full-width large button through renderFinishButton.
 * The back navigation and that button both end in the same view-model call, openRefreshTag, with
 * the page's tag.
 */
package app.infopage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.localization.R
import app.zenririx.InfoPage as InfoPageLayout
import app.uikit.ComposeTextFactory
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.paydebt.info.InfoViewModel
import ui.theme2.AppTheme

@Composable
fun InfoPage(isAlternate: Boolean, tag: String) {
    // The tag is given to Koin as a construction parameter and is passed again on every
    // openRefreshTag call.
    val viewModel = koinViewModel<InfoViewModel>(
        parameters = { parametersOf(tag) }
    )
    
    // With isAlternate false, this picks app_title, main, defaultImage and go_pay; with true, the
    // four alternate resources.
    val titleRes = if (isAlternate) R.string.alternate_title else R.string.app_title
    val headingRes = if (isAlternate) R.string.alternate_info else R.string.main
    
    val image = if (isAlternate) 
        AppTheme.images.alternateImage 
    else 
        AppTheme.images.defaultImage
    
    val topMainRes = if (isAlternate) R.string.alternate_go_pay else R.string.go_pay
    
    val title = ComposeTextFactory.createResourceContainer(titleRes)
    val heading = ComposeTextFactory.createResourceContainer(headingRes)
    
    val onGoBackClick: () -> Unit = {
        onConfirm(viewModel, tag)
    }
    
    InfoPageLayout(
        imageRes = image,
        headline = title,
        message = heading,
        bottomBar = { _ ->
            val finishAction: () -> Unit = {
                onFinish(viewModel, tag)
            }
            renderFinishButton(topMainRes, finishAction)
        },
        onNavClick = onGoBackClick
    )
}

@Composable
private fun renderFinishButton(textRes: Int, onConfirm: () -> Unit) {
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(textRes),
        contentPadding = PaddingValues(20.dp),
        size = ButtonSize.LARGE,
        onClick = onConfirm
    )
}

private fun onFinish(viewModel: InfoViewModel, tag: String) {
    viewModel.openRefreshTag(tag)
}

private fun onConfirm(viewModel: InfoViewModel, tag: String) {
    viewModel.openRefreshTag(tag)
}
