/*
 * Draws the fail info page and connects its back navigation to the view model. FailInfoUi resolves
 * a FailInfoViewModel from the Koin root scope unless a caller supplies one. It then hands
 * popScreen to PageContent, where the top navigation click and the bottom button both use it.
 */
@file:OptIn(KoinInternalApi::class)
package failinfo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import app.button.textButtonWithBadge
import app.filter.FilterItem
import app.zenririx.InfoPageScaffold
import androidx.compose.ui.res.stringResource
import app.uikit.createResourceContainer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import ui.theme2.AppTheme
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * Fail info screen; by default the view model is resolved from the root scope.
 */
@Composable
fun FailInfoUi(
    viewModel: FailInfoViewModel = run {
        // Composition fails here when no ViewModelStoreOwner is provided, for example outside a
        // fragment or activity host.
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Reads the global Koin context, so Koin must be started before this composable runs.
        val scope = GlobalContext.get().scopeRegistry.rootScope
        // Constant keys make this block run once for this call site, so recomposition reuses the
        // same view model.
        remember(null, null) {
            val vmClazz = FailInfoViewModel::class
            val factory = getViewModelFactory(owner, vmClazz, null, null, scope = scope)
            // The provider returns the instance the owner already stores for this class and calls
            // the Koin factory only when none exists yet.
            ViewModelProvider(owner, factory).get(vmClazz.java)
        }
    }
) {
    PageContent(viewModel::popScreen)
}

/**
 * Main composable for the fail info page
 * @param onBack Called when the user leaves the screen
 */
@Composable
private fun PageContent(onBack: () -> Unit) {
    // Both the navigation click and the bottom button call onBack, so they act the same way.
    InfoPageScaffold(
        imageRes = AppTheme.images.failInfo,
        headline = createResourceContainer(FilterItem.failInfoTitle),
        message = {
            Text(text = stringResource(FilterItem.failInfoMessage))
        },
        onNavClick = onBack,
        bottomBar = { modifier ->
            textButtonWithBadge(
                modifier = modifier,
                text = stringResource(FilterItem.failInfoButton),
                onClick = onBack
            )
        }
    )
}
