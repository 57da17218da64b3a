package webview.compose

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.network3.FormatUtils
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress
import jalrevo.toolbars.WebViewToolbar
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import webviewscreen.WebViewViewModel

/**
 * The web page of webviewscreen.WebViewFragment: a toolbar with the page's title (and a share
 * button when the page may be shared) over the page itself. Links to other hosts leave the app.
 */
@Composable
fun WebViewScreenUi(url: String?, title: String?, canShare: Boolean) {
    val viewModel: WebViewViewModel = koinViewModel { parametersOf(url, title) }
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    val client = remember(url) {
        AppWebViewClient(
            context = context,
            defaultHost = FormatUtils.extractHost(url),
            exactHostMatch = false,
            onLoadingChanged = viewModel::setLoading,
            updateScreenTitle = viewModel::setTitle,
            updateSharedUrl = viewModel::setUrl,
        )
    }
    Scaffold(
        topBar = {
            WebViewToolbar(
                title = state.title,
                enabled = state.webviewBackEnabled,
                onCloseClicked = viewModel::navigateBack,
                onShareClicked = if (canShare) { { share(context, state.url) } } else null,
            )
        },
    ) { paddings ->
        ComposableWebViewWithProgress(
            client = client,
            url = state.url,
            loading = state.isLoading,
            modifier = Modifier.padding(paddings).fillMaxSize(),
        )
    }
}

private fun share(context: Context, url: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    context.startActivity(Intent.createChooser(send, null))
}
