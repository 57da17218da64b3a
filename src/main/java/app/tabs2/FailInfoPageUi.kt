/*
 * Renders the fail-info screen as a PremiumCard with a close button. It takes the current
 * ViewModelStoreOwner, builds a Koin factory from the root scope and gets FailInfoViewModel
 * through ViewModelProvider; pressing close calls popScreen.
 */
@file:OptIn(KoinInternalApi::class)
package app.tabs2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import premium.ScaffoldParams
import premium.textResource
import resources.Strings
import theme.AppTheme
import ui.PremiumCard
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

@Composable
fun FailInfoPageUi() {
    // When this lookup gives null, composition stops with an exception, because no
    // ViewModelProvider can be built without an owner.
    val viewModelStoreOwner = A2.b_2.c()
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // The view model is built by the root scope's factory and cached for the composition.
    val viewModel = remember(null, null) {
        val vmClazz = FailInfoViewModel::class
        val factory = getViewModelFactory(viewModelStoreOwner, vmClazz, null, null, scope = scope)
        // ViewModelProvider keeps the instance in the owner's store, so recompositions under the
        // same owner reuse it.
        ViewModelProvider(viewModelStoreOwner, factory).get(vmClazz.java)
    }

    PremiumCard(
        closeIcon = AppTheme.images.icClose,
        title = textResource(Strings.failInfoTitle),
        topBarStyle = ScaffoldParams.ScaffoldTopBarStyle(Strings.failInfoDescription),
        showCloseButton = true,
        onClickCloseButton = viewModel::popScreen
    )
}
