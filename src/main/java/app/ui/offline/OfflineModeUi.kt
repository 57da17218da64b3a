/*
 * Compose screen shown while offline: an info page with an image, a title, a subtitle and one
 * large button. OfflineModeUi gets OfflineModeViewModel from Koin and passes its popScreen as the
 * single callback, so both the button and the navigation icon go back.
 */
package app.ui.offline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checklist.R
import app.button.ButtonSize
import app.uikit.ComposeTextFactory
import app.zenririx.InfoPage
import components.ActionButton
import org.koin.androidx.compose.koinViewModel
import theme.AppTheme

@Composable
internal fun OfflineModeUi() {
    val viewModel: OfflineModeViewModel = koinViewModel()
    OfflineContent(onClick = viewModel::popScreen)
}

@Composable
private fun OfflineContent(
    onClick: () -> Unit,
) {
    // fillMaxWidth is chained onto the modifier InfoPage supplies, so InfoPage's own layout
    // modifiers stay applied.
    InfoPage(
        imageRes = AppTheme.images.offline,
        headline = ComposeTextFactory.createResourceContainer(R.string.titleRes),
        message = ComposeTextFactory.createResourceContainer(R.string.subtitleRes),
        bottomBar = { modifier ->
            ActionButton(
                text = stringResource(R.string.buttonTextRes),
                modifier = modifier.fillMaxWidth(),
                size = ButtonSize.LARGE,
                onClick = onClick
            )
        },
        onNavClick = onClick
    )
}
