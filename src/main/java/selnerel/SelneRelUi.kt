/*
 * Renders the billing history screen from the state flow of a view model supplied by Koin. The
 * toolbar and the body both read that one state snapshot. The body picks exactly one of four
 * views: loading shimmer, the grouped bill list, an empty placeholder or an error placeholder.
 * Paging works through a trailing list item that asks for the next page when it enters composition
 * or when the loaded groups change.
 */
package selnerel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.selnerel.SelneRelStrings
import app.selnerel.SelneRelViewModel
import bills.history.model.BillGroup
import billhistory.ScreenState
import app.logging.Logger
import org.koin.androidx.compose.getViewModel

@Composable
fun SelneRelUi() {
    val viewModel = getViewModel<SelneRelViewModel>()
    // Collection pauses while the lifecycle is below STARTED, and reading value here makes the
    // whole screen recompose on each new state.
    val state = viewModel.filters.collectAsStateWithLifecycle().value
    // May be null, in which case the toolbar badge count falls back to 0.
    val filters = state.currentFiltersData
    // The filter button is disabled only in the empty state, and its click forwards to
    // sendResultToHistory rather than opening filters locally.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            BillHistoryToolbar(
                filterEnabled = !state.isEmptyState(),
                onBackClick = viewModel::navigateBack,
                onFilterClick = viewModel::sendResultToHistory,
                count = filters?.getAppliedFiltersCount() ?: 0,
            )
        },
        content = { paddingValues ->
            when {
                // Branch order matters: loading wins even when data is already present, so a
                // reload with existing data shows the shimmer instead of the list.
                state.isLoading -> {
                    Shimmer(paddingValues)
                }

                // Any loaded data is shown regardless of filters, so the empty and error branches
                // below only see an empty list.
                state.data.isNotEmpty() -> {
                    Content(paddingValues, state.data, viewModel::loadNextPage)
                }

                state.isEmptyState() -> {
                    EmptyPlaceholder(
                        titleRes = SelneRelStrings.emptyTitle,
                        subtitleRes = SelneRelStrings.emptySubtitle,
                    )
                }

                state.hasErrorState() -> {
                    EmptyPlaceholder(
                        titleRes = SelneRelStrings.errorTitle,
                        subtitleRes = SelneRelStrings.errorSubtitle,
                    )
                }

                else -> {
                    Logger.logError("Unexpected state of billing history screen. STATE = $state")
                }
            }
        },
    )
}

/**
 * True only when nothing is loading, no data exists and no filters data is present.
 */
private fun ScreenState.isEmptyState() =
    !isLoading && data.isEmpty() && currentFiltersData == null

/**
 * Differs from isEmptyState only in requiring filters data, so for a non-loading empty list
 * exactly one of the two holds.
 */
private fun ScreenState.hasErrorState() =
    !isLoading && data.isEmpty() && currentFiltersData != null

@Composable
private fun Content(
    paddingValues: PaddingValues,
    groups: List<BillGroup>,
    onLoadMore: () -> Unit,
) {
    // The same 20dp serves as outer padding and as the gap between every row, headers included.
    val spacing = 20.dp
    LazyColumn(
        modifier = Modifier.padding(paddingValues),
        contentPadding = PaddingValues(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // Each group title is used as a LazyColumn key, and Compose throws on duplicate keys, so
        // titles must be unique across groups.
        groups.forEach { group ->
            item(key = group.title) {
                DateTitle(
                    title = group.title,
                )
            }
            // Items with a null status are dropped before rendering, which is what keeps the !!
            // below from throwing; a group of 3 items with one null status yields 2 cells.
            val filtered = group.items.filter { it.status != null }
            items(filtered) { item ->
                BillingHistoryCell(item, item.status!!)
            }
        }
        // Reaching the end of the list requests the next page
        item {
            // Runs when this item enters composition or the loaded groups change, not on every
            // recomposition.
            LaunchedEffect(groups) {
                // A new or unequal groups list restarts the effect, so while this item stays
                // visible (for example on a short list) each arriving page triggers another
                // request.
                onLoadMore()
            }
        }
    }
}
