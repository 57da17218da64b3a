/*
 * Composes the legal page screen: a scaffold whose titled toolbar icon pops back, over a web view
 * with a progress indicator. The view model comes from Koin with title and URL as parameters. The
 * web client reports loading changes to the view model, and the collected loading flag drives the
 * progress display.
 */
package legal

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.legal.document.IconLabelIds
import app.network3.FormatUtils
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import uikit.composition.toolBarWithTitles

@Composable
fun LegalsFormUi(
    @StringRes title: Int,
    url: String,
    viewModel: LegalsViewModel = koinViewModel(parameters = { parametersOf(title, url) })
) {
        // Each new state emission, such as a change in the loading flag, recomposes this function.
        val state by viewModel.uiState.collectAsState()
        val context = LocalContext.current
        // The host is taken from the URL held in state and handed to the web client.
        val host = FormatUtils.extractHost(state.url)
        val client = AppWebViewClient(
            context,
            host,
            false,
            onLoadingChanged = viewModel::onLoadChanged
        )

        // The scaffold's padding is applied to the web view so its content is not drawn under the
        // toolbar or the system bars.
        Scaffold(
            contentWindowInsets = WindowInsets.systemBars,
            topBar = {
                toolBarWithTitles(
                    title = stringResource(title),
                    navigationIcon = IconLabelIds.iconRes,
                    onNavigationClick = viewModel::popScreen,
                )
            }
        ) { paddingValues ->
            ComposableWebViewWithProgress(
                client = client,
                url = url,
                loading = state.isLoading,
                modifier = Modifier.fillMaxSize().padding(paddingValues),
            )
        }
}
