/*
 * Shows the premise-selling banner in a full-width padded box while the view model reports it
 * visible. Banner clicks go to the view model together with the current isPremium() value. Koin
 * resolves the view model, passing the enabled flag as its construction parameter.
 */
package garrevik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.localbanners.NorbeRexBanner
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import ui.theme2.isPremium

/**
 * Collects uiState, so this recomposes whenever the view model changes visibility. When isVisible
 * is false, nothing is drawn and only a debug line is logged.
 */
@Composable
internal fun NorbeRexUi(
    enabled: Boolean,
    viewModel: NorbeRexViewModel = koinViewModel(
        parameters = { parametersOf(enabled) }
    )
) {
    val uiState by viewModel.uiState.collectAsState()
    val isPremium = isPremium()

    // The lambda is keyed on isPremium, so one instance is reused across recompositions and
    // rebuilt only when that value changes, keeping the captured flag current.
    val onClick = remember(isPremium) { { onBannerClick(viewModel, isPremium) } }

    if (uiState.isVisible) {
        BannerSection(
            visible = uiState.premiumBannerEnabled,
            onClick = onClick
        )
    } else {
        Logger.debug("Premise selling banner section is hidden")
    }
}

@Composable
private fun BannerSection(
    visible: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // The premiumBannerEnabled value from the state arrives here as checkPremium.
        NorbeRexBanner(
            onClick = onClick,
            checkPremium = visible
        )
    }
}

private fun onBannerClick(viewModel: NorbeRexViewModel, visible: Boolean) {
    viewModel.onBannerClicked(visible)
}
