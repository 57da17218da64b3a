/*
 * Draws a web view of the state's stream URL, with a toolbar at the top and an open button at the
 * bottom, and hands every click back to the caller.
 */
package intercom.stream.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.intercom.state2.ScreenState
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress
import ui.theme2.AppTheme

@Composable
internal fun IntercomStreamUi(
    modifier: Modifier,
    state: ScreenState,
    client: AppWebViewClient,
    onBackClick: () -> Unit,
    onOpenClick: (id: String) -> Unit,
) = with(state.data) {
    // Box children draw in order, so the toolbar and the button are drawn over the web view.
    Box(modifier.background(AppTheme.colors.background), contentAlignment = Alignment.TopStart) {
        ComposableWebViewWithProgress(
            client = client,
            url = stream,
            loading = state.isLoading,
            progressBarColor = Color.Black,
            zoomEnabled = state.supportZoom
        )
        GradientToolbar(
            Modifier.align(Alignment.TopCenter),
            name,
            title,
            onBackClick
        )
        // Navigation bar insets keep the button clear of the system bar, and its click passes the
        // data's id on to the caller.
        OpenButton(
            Modifier.align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars),
            openState
        ) { onOpenClick(id) }
    }
}
