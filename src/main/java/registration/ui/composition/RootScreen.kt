package registration.ui.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fills the screen with a Scaffold that uses the system bar insets and takes an optional top bar.
 */
@Composable
internal fun RootScreen(
    content: @Composable (PaddingValues) -> Unit,
    topBar: @Composable () -> Unit = {},
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        contentWindowInsets = WindowInsets.systemBars,
        topBar = topBar,
        content = content,
    )
}
