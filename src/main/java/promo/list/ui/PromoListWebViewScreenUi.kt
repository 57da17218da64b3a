/*
 * Shows a promo page in a web view inside a Scaffold. The Koin-provided view model, built with the
 * city slug, supplies the url, loading and back state. The web client reports loading and url
 * changes back to that view model. The toolbar's back action calls the view model, and its share
 * action shares the current url. Each state change recomposes the screen, which rebuilds the
 * client and the toolbar lambdas.
 */
package promo.list.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import extensions.share
import app.network3.FormatUtils
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import promo.PromoListWebViewModel
import jalrevo.toolbars.WebViewToolbar
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress

@Composable
fun WebViewScreen(
    citySlug: String,
    viewModel: PromoListWebViewModel = getViewModel(
        parameters = { parametersOf(citySlug) }
    )
) {
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current

    // The client gets only the host part of the current url as its default host.
    val urlText = FormatUtils.extractHost(state.url)

    val client = AppWebViewClient(
        context = context,
        defaultHost = urlText,
        exactHostMatch = false,
        onLoadingChanged = viewModel::setLoading,
        updateSharedUrl = viewModel::setUrl
    )

    // Shares the url from the state read in this composition.
    fun onShareClicked() {
        context.share(text = state.url)
    }

    val toolbarContent = createToolbarContent(
        isBackEnabled = state.webviewBackEnabled,
        onBackPressed = viewModel::navigateBack,
        onSharePressed = ::onShareClicked
    )

    val webViewContent: @Composable (PaddingValues) -> Unit = { padding ->
        ComposableWebViewWithProgress(
            client = client,
            url = state.url,
            loading = state.isLoading,
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        )
    }

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = toolbarContent,
        content = webViewContent
    )
}

/**
 * The title is left empty, and the toolbar is enabled only when the state's back flag is set.
 */
private fun createToolbarContent(
    isBackEnabled: Boolean,
    onBackPressed: () -> Unit,
    onSharePressed: () -> Unit,
): @Composable () -> Unit = {
    WebViewToolbar(
        title = "",
        enabled = isBackEnabled,
        onCloseClicked = onBackPressed,
        onShareClicked = onSharePressed
    )
}
