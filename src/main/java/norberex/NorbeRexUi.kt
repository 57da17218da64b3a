/*
 * Shows the banner section from the view model's state, which comes from a Koin scope and is built
 * with the enabled flag. It collects uiState and draws nothing while isVisible is false. Otherwise
 * it shows the banner in a full-width padded box and sends close and button clicks back to the
 * view model.
 */
package norberex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.localbanners.NorbeRexBanner
import app.phonedirectory.KoinCompositionHelper
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import ui.theme2.isPremium

@Composable
fun NorbeRexUi(
    enabled: Boolean,
    viewModel: NorbeRexViewModel = koinViewModel(
        scope = KoinCompositionHelper.scope,
        parameters = { parametersOf(enabled) },
    ),
) {
    val uiState by viewModel.uiState.collectAsState()
    val isPremium = isPremium()

    // Returning early means a hidden banner takes no space at all.
    if (!uiState.isVisible) return

    // Keyed on isPremium, so the banner gets the same callback until premium status changes.
    val onButtonClick = remember(isPremium) {
        { viewModel.handleBannerAction(isPremium) }
    }

    Box(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.sectionBackground)
            .padding(20.dp)
    ) {
        NorbeRexBanner(
            onCloseClick = {
                viewModel.onCloseClicked()
            },
            onButtonClick = onButtonClick,
            premiumBannerEnabled = uiState.premiumBannerEnabled
        )
    }

}
