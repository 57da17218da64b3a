/*
 * Supplies the body shown while an intercom loads: a 56 dp progress spinner in the theme's accent
 * colour.
 */
package intercom.stream.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * Kept as one object-level lambda so every caller passes the same instance. The Scaffold padding
 * is applied before centering, so the spinner centers between the bars, not on the whole screen.
 */
internal object ComposableSingletonsIntercomLoadUiKt {

    // Scaffold content: a centered progress indicator while the intercom loads.
    val loadingContent: @Composable (PaddingValues) -> Unit = { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(56.dp),
                color = AppTheme.colors.accent,
            )
        }
    }
}
