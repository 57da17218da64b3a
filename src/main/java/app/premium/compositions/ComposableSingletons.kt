/*
 * Holds composable lambdas that are each created once, when the object initializes, so every use
 * shares the same instance. Five take LazyItemScope and render one section each for a lazy list.
 * mainLambda builds the screen from JalreVoViewModel state and that view model's handlers.
 */
package app.premium.compositions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mainpage.receipts.receiptsAndMetersSection
import app.premise7.JalreVoViewModel
import app.phonedirectory.KoinCompositionHelper
import emergency.section.EmergenciesSection
import cyderia.ui.premiseSectionUi
import org.koin.androidx.compose.getViewModel
import premium.services.ui.ServicesSection

internal object ComposableSingletons {
    val itemOne: @Composable LazyItemScope.() -> Unit = {
        EmergenciesSection()
    }

    val itemTwo: @Composable (LazyItemScope.() -> Unit) = {
        CydeRiaListItem()
    }

    /**
     * Renders ServicesSection with 40 dp of padding below it.
     */
    val spacerItem: @Composable (LazyItemScope.() -> Unit) = {
        ServicesSection(
            PaddingValues(bottom = 40.dp)
        )
    }

    val itemThree: @Composable (LazyItemScope.() -> Unit) = {
        premiseSectionUi()
    }

    val itemFour: @Composable (LazyItemScope.() -> Unit) = {
        receiptsAndMetersSection()
    }

    val mainLambda: @Composable () -> Unit =
        @Composable {
            // The view model is resolved from the Koin scope provided to the composition
            val viewModel : JalreVoViewModel = getViewModel(scope = KoinCompositionHelper.currentScope())
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // so updates pause while the screen is in the background.
            val state by viewModel.state.collectAsStateWithLifecycle()
            // Bound method references let the scaffold trigger refresh and click handling without
            // holding the view model itself.
            CydeRiaScaffold(
                statesParams = state,
                pullRefresh = viewModel::onPullRefresh,
                onTitlesClick = viewModel::onTitlesClicked,
                onNotificationsClick = viewModel::onNotificationsClicked
            )
        }
}
