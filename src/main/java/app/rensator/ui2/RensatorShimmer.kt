/*
 * Draws a loading screen: a Scaffold whose top bar is the Rensator toolbar with the given subtitle
 * and a working close button, and whose body is empty.
 */
package app.rensator.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Only the close callback does anything; the subtitle goes to the toolbar unchanged.
 */
@Composable
fun showShimmer(
    subtitle: String,
    onClose: () -> Unit,
) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            renderContent(subtitle, onClose)
        },
        content = {},
    )
}

@Composable
private fun renderContent(
    subtitle: String,
    onClose: () -> Unit,
) {
    // The actions are hidden, and the share and download clicks go to handlers that do nothing.
    RensatorToolbar(
        subtitle = subtitle,
        showActions = false,
        onCloseCLick = onClose,
        onShareClick = ::onPlaceholderClick,
        onDownloadClick = ::onPlaceholderDismiss,
    )
}

private fun onPlaceholderClick() {}

private fun onPlaceholderDismiss() {}
