/*
 * Draws a catalog filter screen in Compose from a view model's state and sends user actions back
 * to it. CatalogFilterUi collects the state and picks what to show: a shimmer while loading, the
 * filter list when there are items, or only an error log otherwise. The body stacks an optional
 * preset row above the filter items, each drawn by its type with 24.dp spacers between them. Item
 * edits, button taps, preset choices, back presses and scrolling all reach the view model through
 * callbacks.
 */
package app.catalogfilter.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import composition.items.ChipsItemUi
import composition.items.RangeItemUi
import composition.items.SelectionItemUi
import composition.items.SwitchItemUi
import stack.BottomStack
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterPresetResult
import logging.Logger
import app.search.filter.CatalogFilterState
import app.search.filter.CatalogFilterEvent as FilterEvent
import app.search.filter.FilterItem
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.filter4.FilterPresetUi
import resources.R
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme
import app.catalogfilter.ui2.CatalogFilterViewModel
import app.catalogfilter.ui2.CatalogFilterToolbar

/**
 * The default view model comes from Koin with tag, false and filterData as its parameters, so
 * callers usually pass only the first two arguments.
 */
@Composable
fun CatalogFilterUi(
    tag: String,
    filterData: FilterData?,
    viewModel: CatalogFilterViewModel = koinViewModel(
        parameters = { parametersOf(tag, false, filterData) },
    ),
) {
    // Each new uiState emission recomposes the screen; items keeps the iteration order of the
    // state.items map's values.
    val state: CatalogFilterState = viewModel.uiState.collectAsState().value
    val items = state.items.values.toList()
    val loading = state.loading
    // System back goes to onBackClicked instead of the default back handling.
    BackHandler {
        viewModel.onBackClicked()
    }
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = {
            CatalogFilterToolbar(viewModel::onCloseClicked)
        },
        bottomBar = {
            if (!loading) {
                CatalogFilterButtons(
                    isOfferNumberActive = state.resultLoading,
                    isActive = state.presetsEnabled,
                    offerNumber = state.offersNumber,
                    onEvent = viewModel::onButtonClicked
                )
            }
        },
    ) { padding ->
        when {
            // Loading is checked first, so the shimmer replaces the list even when items are
            // present.
            loading -> {
                // The shimmer variant is picked by whether miriTro equals CategoryFilter.FLAT.
                CatalogFilterShimmer(
                    padding = padding,
                    hasPromotions = state.miriTro == CategoryFilter.FLAT
                )
            }

            // When loading is finished and there are no items, nothing is drawn; only the else
            // branch's log runs.
            items.isNotEmpty() -> {
                CatalogFilterBody(
                    paddingValues = padding,
                    items = items,
                    tag = state.presetSlug,
                    isFlatList = state.presetsEnabled,
                    onFilterEvent = { event, id -> viewModel.onFilterEvent(event, id) },
                    onScroll = { viewModel.onScreenClosed() },
                    onCompletedClick = viewModel::updatePreset
                )
            }

            else -> {
                Logger.error("Unexpected state of catalog filter screen: $state")
            }
        }
    }
}
@Composable
private fun CatalogFilterBody(
    paddingValues: PaddingValues,
    items: List<FilterItem>,
    tag: String?,
    isFlatList: Boolean,
    onFilterEvent: (FilterEvent, id: String) -> Unit,
    onScroll: () -> Unit,
    onCompletedClick: (FilterPresetResult?) -> Unit
) {
    val scrollState = rememberLazyListState()
    // The effect runs each time scrolling starts or stops, so one gesture triggers onScroll once.
    LaunchedEffect(scrollState.isScrollInProgress) {
        if (scrollState.isScrollInProgress) {
            onScroll()
        } else {
            Logger.debug("Filters list is awaiting for user interactions")
        }
    }
    val contentPadding = PaddingValues(20.dp)
    LazyColumn(
        modifier = Modifier.padding(paddingValues),
        state = scrollState,
        contentPadding = contentPadding
    ) {
        // The preset row is a separate item, so the indices from itemsIndexed count only filter
        // items, and the spacer logic is unaffected.
        if (isFlatList) {
            item { PresetItem(tag = tag, onSelect = onCompletedClick) }
        }
        itemsIndexed(
            items = items
        ) { index, item ->
            when (item) {
                is FilterItem.ChipsItem -> {
                    // A ChipsItem is shown whether or not anything in it is selected yet, so
                    // its choices can always be picked.
                    ChipsItemUi(item, onFilterEvent)
                }

                else -> OtherItems(item, onFilterEvent)
            }
            // The spacer is added after each item and depends on whether that item is the last
            // one.
            ItemsSpacer(index, items.lastIndex, item)
        }
    }
}

@Composable
private fun CatalogFilterButtons(
    isOfferNumberActive: Boolean,
    isActive: Boolean,
    offerNumber: Int,
    onEvent: (FilterEvent) -> Unit
) {
    val focusManager = LocalFocusManager.current
    BottomStack(
        Modifier
            .background(AppTheme.colors.background)
            .padding(horizontal = 20.dp),
        Arrangement.spacedBy(8.dp)
    ) {
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.catalog_filter_reset),
            padding = PaddingValues(0.dp),
            size = ButtonSize.LARGE,
            style = ButtonStyle.SECONDARY,
            enabled = isActive
        ) {
            // clearFocus(false) drops focus without forcing it before the reset event is sent.
            focusManager.clearFocus(false)
            onEvent(FilterEvent.ChipsResetEvent)
        }
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = pluralStringResource(R.plurals.catalog_filter_show_offers, offerNumber, offerNumber),
            padding = PaddingValues(0.dp),
            isProgress = isOfferNumberActive,
            size = ButtonSize.LARGE,
            style = ButtonStyle.PRIMARY
        ) {
            // The primary button sends SelectionClearEvent only while the count is not loading
            // (state.resultLoading); while it loads, the click does nothing.
            if (isOfferNumberActive) return@TextButton
            focusManager.clearFocus(false)
            onEvent(FilterEvent.SelectionClearEvent)
        }
    }
}
/**
 * Only range, selection and switch items are drawn here; any other type is logged and leaves no
 * row.
 */
@Composable
private fun OtherItems(item: FilterItem, onEvent: (FilterEvent, id: String) -> Unit) {
    when (item) {
        is FilterItem.RangeItem -> RangeItemUi(itemData = item,processEvent = onEvent)
        is FilterItem.SelectionItem -> SelectionItemUi(itemData = item, processEvent = onEvent)
        is FilterItem.SwitchItem -> SwitchItemUi(itemData = item, processEvent = onEvent)
        else -> {
            Logger.debug("Item is hidden: $item")
        }
    }
}
@Composable
private fun PresetItem(
    tag: String?,
    onSelect: (FilterPresetResult?) -> Unit,
) {
    // remember keeps the expanded flag across recompositions, and FilterPresetUi gets the state
    // object itself rather than a copy of its value.
    val isSelected = remember { mutableStateOf(false) }
    FilterPresetUi(
        tag = "screen", selectedSlug = tag,
        maxVisible = 5,
        expanded = isSelected,
        onPresetSelected = onSelect
    )
    // The 24.dp gap under the presets shows only while they are not expanded.
    if (!isSelected.value) {
        VerticalSpacer(24.dp)
    }
}
@Composable
private fun ItemsSpacer(index: Int, lastIndex: Int, item: FilterItem) {
    // With three items, indices 0 and 1 always get a spacer. Index 2 gets one only if it is a
    // ChipsItem whose selectedList is not empty; a last RangeItem, or a ChipsItem with nothing
    // selected, returns early and gets no spacer.
    if (index == lastIndex) {
        if (item !is FilterItem.ChipsItem || item.selectedList.isEmpty()) return
    }
    VerticalSpacer(24.dp)
}
