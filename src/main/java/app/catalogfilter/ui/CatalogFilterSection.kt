/*
 * Builds a filter section of promotion chips and preset chips, backed by a view model obtained
 * from Koin with the tag, true and the initial filter data. The public composable forwards filter
 * data pushed from outside into the view model and reports a combined loading flag back to the
 * caller. It also passes the current state and the view model's handlers down to a private body.
 * The body picks out the promotions chip item and lays out the chips and presets in one column.
 */
package app.catalogfilter.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.catalogfilter.ui2.CatalogFilterViewModel
import app.filter.FilterData
import app.filter.FilterPresetResult
import app.filter4.FilterPresetUi
import app.filter5.LayoutMode
import resources.R
import app.search.filter.CatalogFilterEvent as FilterEvent
import app.search.filter.FilterItem
import composition.items.ChipsItemUi
import filter.FilterKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.state.Event
import app.uikit.ComposeTextContainer.Companion.ResourceContainer
import uikit.composition.HeightSpacer

@Composable
fun CatalogFilterSection(
    tag: String,
    initFilterData: FilterData,
    updateFilterDataFlow: Flow<Event<FilterData?>>,
    onResultLoading: (Boolean) -> Unit,
) {
    val viewModel: CatalogFilterViewModel = getViewModel(
        parameters = {
            parametersOf(tag, true, initFilterData) // Передаем filterData напрямую
        },
    )
    // Keyed on Unit, so collection starts once and is kept across recompositions; a different flow
    // instance passed in later is not collected.
    LaunchedEffect(Unit) {
        // collectLatest drops work on an older emission once a newer one arrives, and a null
        // content skips the call, so updateFilterData only ever gets non-null data.
        updateFilterDataFlow.collectLatest { it.getContentIfNotHandled()?.let(viewModel::updateFilterData) }
    }

    val uiState = viewModel.uiState.collectAsState().value
    // Re-runs whenever either flag changes and reports true while either is set, e.g.
    // resultLoading false and loading true gives true.
    LaunchedEffect(viewModel, uiState.resultLoading, uiState.loading) {
        onResultLoading(uiState.resultLoading || uiState.loading)
    }
    CatalogFilterBody(
        isLoading = uiState.loading,
        items = uiState.items.values.toList(),
        presetSlug = uiState.presetSlug,
        onChipSelected = viewModel::onFilterEvent,
        onPresetSelected = viewModel::updatePreset,
    )
}

@Composable
private fun CatalogFilterBody(
    isLoading: Boolean,
    items: List<FilterItem>,
    presetSlug: String?,
    onChipSelected: (FilterEvent, String) -> Unit,
    onPresetSelected: (FilterPresetResult?) -> Unit,
) {

    // With no PROMOTIONS item, the fallback has empty lists, so its choiceList is empty and the
    // chips block below is not drawn.
    val chipsItem = items.find { it.type == FilterKey.PROMOTIONS } as FilterItem.ChipsItem?
        ?: FilterItem.ChipsItem(
            FilterKey.PROMOTIONS,
            ResourceContainer(R.string.filter_promotions),
            emptyList(),
            emptyList(),
            emptyList()
        )
    // This state is handed to FilterPresetUi as expanded, and the same flag decides whether the
    // 8dp spacer is shown.
    val isPresetLoading = remember { mutableStateOf(false) }
    Column {
        if (chipsItem.choiceList.isNotEmpty()) {
            HeightSpacer(20.dp)
            // Chips are disabled while the view model reports loading, so chip events are not sent
            // mid-load.
            ChipsItemUi(
                itemData = chipsItem,
                processEvent = onChipSelected,
                layoutMode = LayoutMode.ROW,
                isDisabled = isLoading,
            )
        }
        if (!isPresetLoading.value) {

            HeightSpacer(8.dp)
        }
        FilterPresetUi(
            tag = "tag_section",
            selectedSlug = presetSlug,
            maxVisible = 8,
            layoutMode = LayoutMode.ROW,
            expanded = isPresetLoading,
            onPresetSelected = onPresetSelected,
        )
    }
}
