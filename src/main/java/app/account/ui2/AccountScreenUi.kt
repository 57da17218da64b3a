/*
 * Shows the account web page inside a scaffold with a toolbar. The account view model comes from a
 * Koin factory bound to the root scope and is stored in the current view model store owner. The
 * toolbar's back and close actions both forward to the view model's onBackClicked. The web view
 * client reports loading changes into a remembered flag, which recomposes the screen and drives
 * the progress indicator.
 */
@file:OptIn(KoinInternalApi::class)
package app.account.ui2

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import app.account.ui.AccountStrings
import app.account.ui.AccountViewModel
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import jalrevo.toolbars.WebViewToolbar
import org.koin.core.annotation.KoinInternalApi

@Composable
fun AccountScreenUi() {
    val scopeOwner = LocalViewModelStoreOwner.current
    // Neither the factory nor ViewModelProvider can be built without an owner, so composition
    // stops here with an IllegalStateException.
    if (scopeOwner == null) error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // The view model is created once through a factory bound to the root scope
    val sc = GlobalContext.get().scopeRegistry.rootScope
    // With constant keys, the block runs only once while this composable stays in composition.
    // ViewModelProvider also returns any instance already held in the owner's store.
    val vModel =  remember(null, null) {
        val resolvedParams = getViewModelFactory(scopeOwner, AccountViewModel::class, null, null, scope = sc)
        ViewModelProvider(scopeOwner, resolvedParams).get(AccountViewModel::class.java)
    }
    val context = LocalContext.current
    var bool by remember { mutableStateOf(false) } // for update ui
    // A new client is built on each recomposition. Each loading callback writes bool, and a
    // changed value recomposes the screen.
    val client = AppWebViewClient(context, "", false, onLoadingChanged = { bool = it })

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            AccountToolbar(
                vModel::onBackClicked
            )
        },
        content = body@{ paddings ->

            val modifier = Modifier
                .padding(paddings)
                .fillMaxSize()

            // The Scaffold paddings keep the page clear of the toolbar and the system bars.
            ComposableWebViewWithProgress(
                client = client,
                url = "https://cabinet.example/?utm_source=app&utm_medium=catalog&utm_campaign=app_catalog_main",
                loading = bool,
                modifier = modifier
            )

        }

    )

}


@Composable
private fun AccountToolbar(
    onBackClicked: () -> Unit,
) {

    WebViewToolbar(
        title = stringResource(AccountStrings.accountTitle),
        enabled = true,
        onCloseClicked = onBackClicked,
        onBackClicked = onBackClicked,
    )
}
