/*
 * Builds a Material scaffold whose body is wrapped in PullRefreshBox, so a screen gets its bars,
 * snackbar host and pull-to-refresh in one call. The scaffold's inner padding is passed to content
 * unchanged.
 */
package ui.pullrefresh

import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme2.AppTheme

@Composable
fun PullRefreshScaffold(
    refreshing: Boolean,
    contentWindowInsets: WindowInsets = WindowInsets.systemBars,
    containerColor: Color =  AppTheme.colors.background,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = {},
    onRefresh: () -> Unit = {},
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        contentWindowInsets = contentWindowInsets,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        backgroundColor = containerColor
    ) { paddings ->
        PullRefreshBox(refreshing, onRefresh) {
            // The refresh box fills the whole scaffold body, so content must apply these paddings
            // itself to stay clear of the bars and insets.
            content(paddings)
        }
    }
}
