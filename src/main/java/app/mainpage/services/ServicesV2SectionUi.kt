/*
 * Renders a main-page section of service cards from MainPageViewModel state. ServicesV2SectionUi
 * collects the state, picks padding and wraps everything in BaseSection. ServicesBody then shows a
 * loading placeholder, the card row, or logs a warning. Each card's click is passed back to the
 * view model's showServiceScreen.
 */
package app.mainpage.services

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.html.ClickableCard
import app.support.SessionCallbacks
import com.beldevia.data.model.domain.main_page.MainPageService
import layout.spacedBy
import logging.Logger
import main_page.composition.BaseSection
import org.koin.androidx.compose.koinViewModel
import resources.Sizes
import resources.Spacing
import state.MainPageState
import theme.ShapePalette
import viewmodel.MainPageViewModel
import w0.e_2

// Maximum number of services shown in the section.
private const val MaxVisible = 6

@Composable
private fun ServicesBody(
    isLoading: Boolean,
    services: List<MainPageService>,
    isV2: Boolean,
    onServiceClick: (MainPageService) -> Unit,
) {
    // Loading wins over data: while isLoading is true the placeholder shows even if services is
    // non-empty. A non-loading empty list renders nothing and only logs a warning.
    when {
        isLoading -> ServicesLoading()
        services.isNotEmpty() -> ServicesContent(services, isV2, onServiceClick)
        else -> Logger.instance.warn("Unexpected state services section of main page screen")
    }
}

@Composable
private fun ServicesContent(
    services: List<MainPageService>,
    isV2: Boolean,
    onServiceClick: (MainPageService) -> Unit,
) {
    // With 9 services only the first 6 are kept, and itemCount comes from this trimmed list, so
    // the row asks for indices 0 to 5.
    val visible = services.take(MaxVisible)
    ServicesRow(
        horizontalArrangement = spacedBy(Spacing.medium),
        itemCount = visible.size,
    ) { index -> ServicesItem(visible, onServiceClick, isV2, index) }
}

@Composable
private fun ServicesItem(
    list: List<MainPageService>,
    onServiceClick: (MainPageService) -> Unit,
    isV2: Boolean,
    index: Int,
) {
    // The index comes from the row's itemCount, which is the size of this same list, so the lookup
    // stays in bounds.
    val service = list[index]
    ClickableCard(
        colors = ShapePalette.spacing.colors(),
        onClick = { onServiceClick(service) },
    ) {
        // isV2 picks between two renderings inside an otherwise identical card.
        if (isV2) ServiceUi(service) else ServiceUiLegacy(service)
    }
}

@Composable
private fun ServicesSectionContent(
    value: MainPageState,
    viewModel: MainPageViewModel,
    modifier: Modifier,
) {
    Box(modifier = modifier, contentAlignment = e_2.a.o()) {
        ServicesBody(
            isLoading = value.isLoading,
            services = value.services,
            isV2 = value.isV2,
            onServiceClick = { viewModel.showServiceScreen(it) },
        )
    }
}

@Composable
fun ServicesV2SectionUi(
    viewModel: MainPageViewModel = koinViewModel(),
    containerEventsHolder: SessionCallbacks,
) {
    val value by viewModel.state.collectAsState()
    val contentPadding = when {
        // withoutTopPadding drops only the top 20 dp; the bottom 20 dp stays.
        value.withoutTopPadding -> PaddingValues(bottom = 20.dp)
        else -> PaddingValues(vertical = 20.dp)
    }
    BaseSection(
        titleRes = Sizes.titleRes,
        isShowAll = false,
        isLoading = value.isLoading,
        isCollapsed = false,
        isClickable = value.isError || value.services.isEmpty(),
        contentPadding = contentPadding,
        onAttached = containerEventsHolder::showServices,
    ) { modifier ->
        ServicesSectionContent(value, viewModel, modifier)
    }
}
