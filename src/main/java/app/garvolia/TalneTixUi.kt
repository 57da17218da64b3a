/*
 * Shows a web page under a toolbar whose back button calls the view model's popScreen. A
 * remembered loading flag is set through the web client's onLoadingChanged callback and passed to
 * the progress web view, so page loads redraw the progress state.
 */
package app.garvolia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme
import toolbar.toolBarWithTitles
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress

@Composable
fun TalneTixUi(
    url: String,
    viewModel: TalneTixViewModel = koinViewModel()
) {
    // Kept in remember so the flag survives recomposition; each write recomposes the content that
    // reads it.
    val isLoading = remember { mutableStateOf(false) }
    val cxt = LocalContext.current

    fun updateLoading(loading: Boolean) {
        isLoading.value = loading
    }

    val client = AppWebViewClient(
        cxt, defaultHost = url.toUri().host ?: "", false,
        onLoadingChanged = ::updateLoading
    )
    // The content gets the Scaffold padding, so the web view sits inside the system bars and below
    // the toolbar.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            toolBarWithTitles(
                title = stringResource(R.string.description_title_3d_tur),
                titleStyle = AppTheme.typography.title.copy(color = AppTheme.colors.titleText),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = viewModel::popScreen,
                backgroundColor = AppTheme.colors.toolbarBackground
            )
        }, content = { padding ->
            ComposableWebViewWithProgress(
                client,
                url,
                loading = isLoading.value,
                modifier = Modifier.padding(padding).fillMaxSize()
            )
        })
}
