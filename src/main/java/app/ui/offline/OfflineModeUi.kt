package app.ui.offline

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checklist.R
import design.button.ActionButton
import design.button.ButtonSize
import design.page.StranaInfoPage
import org.koin.androidx.compose.koinViewModel
import premium.ScaffoldStyles
import theme.AppTheme

@Composable
internal fun OfflineModeUi() {
    // Resolved through Koin, so recomposition keeps reusing the same view model instance.
    val viewModel: OfflineModeViewModel = koinViewModel()
    OfflineContent(onClick = viewModel::popScreen)
}

@Composable
private fun OfflineContent(
    onClick: () -> Unit,
) {
    // The same callback goes to the action button and the page, so either one closes the offline
    // screen.
    StranaInfoPage(
        image = AppTheme.images.offline,
        title = ScaffoldStyles.create(R.string.titleRes),
        subtitle = ScaffoldStyles.create(R.string.subtitleRes),
        action = { modifier ->
            ActionButton(
                text = stringResource(R.string.buttonTextRes),
                modifier = modifier.h(),
                size = ButtonSize.LARGE,
                onClick = onClick
            )
        },
        onClick = onClick
    )
}
