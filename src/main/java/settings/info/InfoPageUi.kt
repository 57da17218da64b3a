/*
 * Info page composable that obtains InfoPageViewModel from the current ViewModelStoreOwner through
 * a Koin factory bound to the root scope, then draws an InfoPage with a title image, two text
 * resources, a back action and a full-width finish button. The opt-in is needed because the root
 * scope is read straight from GlobalContext's scope registry.
 */
@file:OptIn(KoinInternalApi::class)
package settings.info

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.zenririx.InfoPage
import app.settings.info.InfoPageViewModel
import app.settings.userdata.SettingsDrawables
import app.settings.userdata.SettingsStrings
import app.uikit.ComposeTextContainer
import app.uikit.createResourceContainer
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import org.koin.core.annotation.KoinInternalApi

@Composable
fun InfoPageUi() {
    // Fails fast when the composition has no ViewModelStoreOwner, for example outside a fragment
    // or activity host.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Only root-scope definitions are resolved here, so InfoPageViewModel must not be declared
    // inside a Koin scope block.
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // keyed by qualifier and parameters, both absent here
    val viewModel = remember(null, null) {
        // ViewModelProvider hands back the instance already stored in the owner, so the view model
        // outlives recomposition; remember just skips rebuilding the provider.
        ViewModelProvider(
            viewModelStoreOwner,
            getViewModelFactory(
                viewModelStoreOwner,
                InfoPageViewModel::class,
                null,
                null,
                scope = scope
            )
        ).get(InfoPageViewModel::class.java)
    }

    // stable references for callbacks so they don't change identity every recomposition
    val onBack = remember(viewModel) { viewModel::goBack }

    // The back icon calls goBack and the finish button calls prepare.
    InfoPage(
        imageRes = SettingsDrawables.infoTitle,
        headline = createResourceContainer(SettingsStrings.infoTextBegin),
        message = ComposeTextContainer.ResourceContainer(SettingsStrings.infoTextEnd),
        bottomBar = {
            val openChangeName = remember(viewModel) { viewModel::prepare }
            FinishButton(
                onClick = openChangeName
            )
        },
        showIcon = true,
        onNavClick = onBack
    )
}

/**
 * Large primary button spanning the full width with 20dp padding on every side.
 */
@Composable
private fun FinishButton(onClick: () -> Unit) = textButtonWithBadge(
    modifier = Modifier.fillMaxWidth(),
    text = stringResource(SettingsStrings.finishButton),
    contentPadding = PaddingValues(20.dp),
    size = ButtonSize.LARGE,
    style = ButtonStyle.PRIMARY,
    onClick = onClick
)
