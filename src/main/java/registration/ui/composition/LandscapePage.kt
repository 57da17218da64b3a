/*
 * Lays out a scrolling page as content, a spacer, the bottom bar, then a fixed 34 dp gap. When a
 * provider is supplied, the RegistrationProgress loader is stacked above the page in the same Box.
 */
package registration.ui.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import effects.AdjustResizeEffect
import uikit.composition.HeightSpacer
import uikit.composition.VerticalSpacer
import app.ui.visibility.Provider
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun LandscapePage(
    progressUseCase: Provider<StateFlow<Boolean>>?,
    content: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit
) {
    // Runs before the layout on every composition of this page.
    AdjustResizeEffect()
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()

            VerticalSpacer()

            bottomBar()

            // Keeps the bottom bar 34 dp clear of the end of the scrollable area.
            HeightSpacer(34.dp)
        }

        // Declared after the Column, so the loader is drawn over the page content. A null provider
        // leaves no loader at all.
        progressUseCase?.let {
            RegistrationProgress(
                useCase = it,
            )
        }
    }
}
