/*
 * Renders the premises catalog screen from the view model's state and sends user actions back to
 * it as callbacks. PremisesCatalogUi reads the current ui state and picks the property type for
 * the current page. It builds the pluralized count text and hands everything to
 * PremisesCatalogContent inside a titled, refreshable screen. PremisesCatalogContent shows a
 * horizontal pager whose pages hold a LazyColumn with tabs, an optional filter section, list
 * actions, stats and premise cards. A LaunchedEffect watches the shared list state and calls
 * removeLastTag when the end of the list is visible and the last premise has a non-empty id.
 */
package app.catalog.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog.sort.Premise
import app.catalogfilter.ui.CatalogFilterSection
import app.filter.FilterData
import app.listing2.PremisesCatalogUiState
import app.listing2.PropertyType
import app.listing2.Size
import app.logging.Logger2
import pager3.AnimatedHorizontalPager
import app.premises.shimmer.addPremiseItems
import app.premises3.PremisesCatalogViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel

@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun PremisesCatalogUi(
    viewModel: PremisesCatalogViewModel = koinViewModel()
) {
    val uiState = viewModel.uiState.collectAsState().value
    val propertyTypes = PropertyType.values()

    // Falls back to APARTMENT when no PropertyType id equals currentPageId, so an unknown page id
    // still yields count text built from APARTMENT's code.
    val premisesType = propertyTypes.find { it.id == uiState.currentPageId }
        ?: PropertyType.APARTMENT

    // premisesType.code serves as the plurals resource id. totalPremises both chooses the plural
    // form and fills the format argument, so 1 and 5 may produce different wording.
    val premisesCountString = pluralStringResource(
        premisesType.code,
        uiState.totalPremises,
        uiState.totalPremises
    )

    // A missing city gives an empty title rather than null.
    val currentCityName = uiState.currentCity?.name ?: ""
    // Created at this level so the content and the end-of-list effect below observe the same
    // scroll position.
    val selectionState = rememberLazyListState()
    val isRefreshing = uiState.isRefreshing
    val onRefresh: () -> Unit = { viewModel.refreshPremises() }
    val onBack: () -> Unit = { viewModel.navigateBack() }

    SelectableTitleScreenUi(
        titleText = currentCityName,
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        onTitleClicked = onBack
    ) { paddings ->

        PremisesCatalogContent(
            isLoading = uiState.filtersLoading || uiState.isLoading,
            selectionState = selectionState,
            paddings = paddings,
            propertyTypes = propertyTypes,
            currentPage = uiState.currentPageId,
            cardVariant = uiState.cardVariant,
            totalFilters = uiState.totalFilters,
            isEmpty = uiState.totalPremises == 0,
            premisesCountString = premisesCountString,
            sortType = stringResource(uiState.sortVariant.value),
            premises = uiState.premises,
            initFilterData = uiState.initFilterData,
            filterState = viewModel.getFilterState(),
            onFilterSelected = { viewModel.selectFilterGroup(it) },
            onOpenFilters = { viewModel.openFilters() },
            onChangeSort = { viewModel.changeSort() },
            onOpenSortScreen = { viewModel.openSortScreen() },
            onPremiseClick = { premise -> viewModel.onPremiseClick(premise) },
            onScrollEvent = viewModel::trackFilterReset,
            onFiltersLoading = viewModel::setSelectionMode
        )
    }

    val premises = uiState.premises

    // Keyed on the list state and the premises list, so a new premises list cancels and restarts
    // the observation. snapshotFlow recomputes the condition whenever the layout info it reads
    // changes, and emits only when the boolean differs from the last value.
    LaunchedEffect(selectionState, premises) {
        snapshotFlow {
            isLastPageFilled(
                selectionState = selectionState,
                uiState = uiState
            )
        }.collectLatest { isLastPagePremisesVisible ->
            if (isLastPagePremisesVisible) {
                // Because snapshotFlow skips repeated values, this runs once each time the
                // condition turns true. It runs again only after the end of the list scrolls out
                // of view and back in, or after the effect restarts.
                viewModel.removeLastTag()
            }
        }
    }
}

/**
 * When disabled, content is drawn at half opacity, and a pointerInteropFilter that returns true
 * consumes every motion event so children get no touches. When enabled, only full alpha is added.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun TransparentDisabledView(modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    val transparentModifier = modifier
        .alpha(if (enabled) 1f else 0.5f)
        .then(
            if (!enabled) {
                Modifier.pointerInteropFilter { true }
            } else {
                Modifier
            }
        )

    Box(
        modifier = transparentModifier,
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
private fun PremisesCatalogContent(
    isLoading: Boolean,
    selectionState: LazyListState,
    paddings: PaddingValues,
    propertyTypes: Array<PropertyType>,
    currentPage: Int,
    cardVariant: Size,
    totalFilters: Int,
    isEmpty: Boolean,
    premisesCountString: String,
    sortType: String,
    premises: List<Premise>,
    initFilterData: FilterData?,
    filterState: Flow<ui.state.Event<FilterData?>>,
    onFilterSelected: (Int) -> Unit,
    onOpenFilters: () -> Unit,
    onChangeSort: () -> Unit,
    onOpenSortScreen: () -> Unit,
    onPremiseClick: (Premise) -> Unit,
    onScrollEvent: () -> Unit,
    onFiltersLoading: (Boolean) -> Unit
) {
    // Padding comes before fillMaxWidth, so the scaffold insets sit outside the width the column
    // fills.
    val modifier = Modifier
        .padding(paddings)
        .fillMaxWidth()
    val horizontalPaddings = 20.dp
    val verticalPaddings = 16.dp

    val contentPadding = PaddingValues(horizontal = horizontalPaddings)

    // The effect runs each time scrolling starts or stops, so the callback runs once per gesture.
    LaunchedEffect(selectionState.isScrollInProgress) {
        if (selectionState.isScrollInProgress) {
            onScrollEvent()
        } else {
            Logger2.log("Premises list is awaiting for user interaction")
        }
    }

    // initialPage is read only when the pager state is first remembered, so a later change of
    // currentPage does not move the pager by itself.
    val pagerState = rememberPagerState(pageCount = { propertyTypes.size }, initialPage = currentPage)
    AnimatedHorizontalPager(
        state = pagerState
    ) {
        // The column's content depends on currentPage and the shared selectionState, not on which
        // pager page is being drawn.
        LazyColumn(
            modifier = modifier,
            state = selectionState
        ) {
            addCatalogTabs(
                contentPaddings = PaddingValues(start = horizontalPaddings),
                pages = propertyTypes,
                selectedTab = currentPage,
                onTabSelected = onFilterSelected,
            )
            // Both conditions must hold: initial filter data must be present and the selected page
            // must be the apartment type. The fixed item key "filter_key" keeps the section's item
            // identity stable while other items change.
            if (initFilterData != null) {
                if (currentPage == PropertyType.APARTMENT.id) {
                    item("filter_key") {
                        // Filters stay visible but ignore touches while loading
                        TransparentDisabledView(enabled = !isLoading) {
                            // onResultLoading forwards the chips loading flag to onFiltersLoading,
                            // which the screen wires to the view model's setSelectionMode.
                            CatalogFilterSection(
                                "tag_caldano_change_filter",
                                initFilterData = initFilterData,
                                updateFilterDataFlow = filterState,
                                onResultLoading = { chipsState ->
                                    onFiltersLoading.invoke(chipsState)
                                }
                            )
                        }
                    }
                }
            }
            // The actions row is always present but disabled while filters or premises load. Its
            // card size callback is wired to onChangeSort, which calls the view model's
            // changeSort.
            itemCatalogListActions(
                enabled = !isLoading,
                contentPaddings = contentPadding,
                currentCardSize = cardVariant,
                badgeCount = totalFilters,
                onFiltersClicked = onOpenFilters,
                onCardSizeChanged = onChangeSort
            )

            // isEmpty comes from totalPremises == 0, so the stats row is hidden whenever the
            // reported total is zero. Whether cards render below is decided separately, by the
            // premises list itself.
            if (!isEmpty) {
                itemCatalogListStats(
                    contentPaddings = PaddingValues(
                        start = horizontalPaddings,
                        end = horizontalPaddings,
                        bottom = verticalPaddings
                    ),
                    totalPremises = premisesCountString,
                    sortName = sortType,
                    onSortClicked = onOpenSortScreen
                )
            } else {
                Logger2.log("Awaiting for premises list response or response is empty")
            }
            if (premises.isNotEmpty()) {
                addPremiseItems(
                    contentPadding = PaddingValues(
                        start = horizontalPaddings,
                        end = horizontalPaddings,
                        bottom = verticalPaddings
                    ),
                    cardVariant = cardVariant,
                    premises = premises,
                    onPremiseClick = onPremiseClick
                )
            } else {
                // With an empty premises list, applyDefaultLayout fills the rest of the list in
                // place of premise cards.
                applyDefaultLayout()
            }
        }
    }
}

// True when the last visible item reaches the end of the list and the last premise has a non-empty id
private fun isLastPageFilled(selectionState: LazyListState, uiState: PremisesCatalogUiState) =
    selectionState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { it.index >= selectionState.layoutInfo.totalItemsCount - 1 } == true &&
            uiState.premises.map { it.id }.lastOrNull()?.isNotEmpty() == true
