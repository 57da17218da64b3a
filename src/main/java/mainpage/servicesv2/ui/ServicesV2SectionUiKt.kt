/*
 * Shows the main-page services section from the view model's state. The state flow is collected as
 * Compose state, and its loading, error and empty flags go to BaseSection. Inside the section,
 * ServicesBody shows a shimmer, a grid of clickable service cards, or logs an error. A card tap
 * goes to the view model's onServiceClick, and the hide callback goes to
 * containerEventsHolder.onHide.
 */
package mainpage.servicesv2.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.mainpage.MainPageServicesViewModel
import app.mainpage.composition.BaseSection
import app.services2.ServicesSectionState
import com.beldevia.data.model.domain.main_page.MainPageService
import app.phonedirectory.KoinCompositionHelper
import feature.payments.ServiceScreen
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import logging.Logger2
import app.R
import mainpage.ReceiptsStrings
import androidx.compose.ui.res.integerResource
import uikit.composition.ClickableCard
import ui.theme2.AppShapes
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

@Composable
internal fun ServicesV2SectionUi(
    // Resolves the view model from the current scope for the current ViewModelStoreOwner.
    viewModel: MainPageServicesViewModel = run {
        val scope = KoinCompositionHelper.currentScope()
        // Composition fails here with an exception unless a ViewModelStoreOwner is provided.
        val owner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // With constant keys the block runs once for this call site, and ViewModelProvider returns
        // the owner's stored instance if one already exists.
        remember(null, null) {
            val viewModelClass = MainPageServicesViewModel::class
            val factory = getViewModelFactory(owner, viewModelClass, null, null, null, scope)
            ViewModelProvider(owner, factory).get(viewModelClass.java)
        }
    },
    containerEventsHolder: ServiceScreen,
) {
    // Reading the collected value makes the section recompose on every new state emission.
    val state: ServicesSectionState = viewModel.state.collectAsState().value
    val isLoading: Boolean = state.loading
    val isError: Boolean = state.error
    // An empty list counts the same as an error, e.g. loading=false, error=false, data=[] gives
    // true.
    val isErrorOrEmpty: Boolean = isError || state.data.isEmpty()
    BaseSection(
        ReceiptsStrings.servicesSectionTitle,
        false,
        isLoading,
        false,
        isErrorOrEmpty,
        containerEventsHolder::onHide,
    ) { modifier: Modifier ->
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopCenter,
        ) {
            ServicesBody(
                isLoading = state.loading,
                services = state.data,
                onServiceClick = viewModel::onServiceClick,
            )
        }
    }
}

@Composable
private fun ServicesBody(
    isLoading: Boolean,
    services: List<MainPageService>,
    onServiceClick: (MainPageService) -> Unit,
) {
    when {
        isLoading -> {
            ServicesShimmer()
        }
        services.isNotEmpty() -> {
            ServicesContent(services, onServiceClick)
        }
        else -> {
            // Reached only when not loading and the service list is empty.
            Logger2.error("Unexpected state services section of main page screen")
        }
    }
}

@Composable
private fun ServicesContent(
    services: List<MainPageService>,
    onServiceClick: (MainPageService) -> Unit,
) {
    // At most the first six services are shown.
    val visibleServices: List<MainPageService> =
        if (services.lastIndex >= 6) services.subList(0, 6) else services
    // Cards are built by index into the trimmed list, so ten services give itemCount 6. The column
    // count comes from an integer resource.
    ServicesGrid(columns = integerResource(R.integer.services_columns), itemCount = visibleServices.size) { index: Int ->
        val itemService: MainPageService = visibleServices[index]
        val sheetShape = AppShapes.card
        ClickableCard(
            shape = sheetShape,
            onClick = { onServiceClick(itemService) },
            content = {
                ServiceUi(service = itemService)
            },
        )
    }
}
