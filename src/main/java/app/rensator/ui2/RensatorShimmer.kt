package app.rensator.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Placeholder screen: only the toolbar is drawn and the body stays empty.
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
    // Close is shown disabled, and the info click and dismiss go to handlers that do nothing.
    RensatorToolbar(
        subtitle = subtitle,
        closeEnabled = false,
        onCloseClicked = onClose,
        onInfoClicked = ::onPlaceholderClick,
        onDismissInfoView = ::onPlaceholderDismiss,
    )
}

private fun onPlaceholderClick() {}

private fun onPlaceholderDismiss() {}
