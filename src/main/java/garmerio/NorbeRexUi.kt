/*
 * Shows a banner section driven by a view model's state: a padded, full-width banner when the
 * state is visible, otherwise only a log message. The view model comes from Koin in the current
 * scope and is built with the premium-banner flag. Its click handler is given the theme's premium
 * status.
 */
package garmerio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.localbanners.NorbeRexBanner
import logging.Logger2
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import ui.theme2.isPremium

/**
 * isPremiumBannerEnabled only reaches the default view model's parameters, so a passed-in
 * viewModel ignores it.
 */
@Composable
internal fun NorbeRexUi(
    isPremiumBannerEnabled: Boolean,
    viewModel: NorbeRexViewModel =
        koinViewModel(
            scope = currentKoinScope(),
            parameters = { parametersOf(isPremiumBannerEnabled) }
        )
) {
    val state by viewModel.uiState.collectAsState()

    val isPremium = isPremium()
    // Keyed on isPremium, so the same lambda is reused across recompositions and rebuilt only when
    // the premium status changes.
    val onBannerAction: () -> Unit = remember(isPremium) { { viewModel.onBannerAction(isPremium) } }

    if (state.isVisible) {
        BannerSection(
            state.premiumBannerEnabled,
            onBannerAction
        )
    } else {
        // Runs on every composition while hidden, so the message can be logged more than once.
        Logger2.log(LOG_MESSAGE)
    }
}

@Composable
private fun BannerSection(premiumBannerEnabled: Boolean, onBannerAction: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(20.dp)
    ) {
        NorbeRexBanner(
            checkPremium = premiumBannerEnabled,
            onClick = onBannerAction
        )
    }
}

private const val LOG_MESSAGE = "Premise selling banner section is hidden"
