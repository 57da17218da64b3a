/*
 * Shows a promo page in a WebView inside a Scaffold with a back-and-share toolbar. Koin creates
 * the view model with the city and promo slugs, and the view model owns the screen state. The
 * composable collects that state, and the web view client reports loading changes and visited URLs
 * back to the view model. This keeps the progress indicator, the back button and the shared URL in
 * step with the page being shown.
 */
package solverix

import app.ids.CompanyActions
import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import network.Parser
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.promo.webview.PromoWebViewModel
import app.promo.webview.WebViewScreenState
import jalrevo.toolbars.WebViewToolbar
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress

@Composable
fun PromoWebViewScreenUi(
    citySlug: String,
    promoSlug: String,
    viewModel: PromoWebViewModel = koinViewModel<PromoWebViewModel> {
        // The slugs reach the view model through parametersOf in this order: city first, then
        // promo.
        parametersOf(citySlug, promoSlug)
    },
) {
    // Reading the collected state here makes every new state emission recompose this screen.
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    val currentUrl = state.url

    // The client is not remembered, so it is rebuilt on each recomposition, and its default host
    // is derived from the URL held in the current state.
    val webViewClient = AppWebViewClient(
        context = context,
        defaultHost = Parser.getHostOrSelfUrl(currentUrl),
        exactHostMatch = false,
        onLoadingChanged = viewModel::setLoading,
        updateSharedUrl = viewModel::updateUrl
    )

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = getWebViewScreenToolbar(
            canGoBack = state.webviewBackEnabled,
            onBack = viewModel::goBack,
            onShare = { onShareClicked(context, state) },
        ),
    ) { paddings ->
        ComposableWebViewWithProgress(
            client = webViewClient,
            url = state.url,
            loading = state.isLoading,
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize(),
        )
    }
}

private fun shareSite(context: Context, state: WebViewScreenState) {
    CompanyActions.shareUrl(context = context, url = state.url)
}

private fun onShareClicked(context: Context, state: WebViewScreenState) {
    // Only forwards to shareSite, which shares state.url through CompanyActions.
    shareSite(context, state)
}

private fun getWebViewScreenToolbar(
    canGoBack: Boolean,
    onBack: () -> Unit,
    onShare: () -> Unit,
): @Composable () -> Unit = {
    WebViewToolbar(title = "", enabled = canGoBack, onCloseClicked = onBack, onShareClicked = onShare)
}
