/*
 * Shows a category's services: ServicesUi gets a Koin view model built from the category id and
 * name, collects its filter state, and shows a shimmer while loading, the list when services
 * exist, or only logs an error. ServicesBody lays out a search row, one clickable card per service
 * and a trailing spacer in a LazyColumn, with a floating scroll-to-top button. A nested scroll
 * connection uses the list-state helpers below to show or hide the button, a snapshotFlow keeps
 * the canHide flag current, and tapping the button jumps to index 0 and hides it.
 */
package app.services.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import uikit.composition.ClickableCard
import com.beldevia.data.model.domain.services.Service
import app.button.MoveTopButtonAnimated
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import theme.appShapes
import app.services5.ServicesViewModel
import app.categories.ui.CategoriesPageSearch

// First visible item index divided by the number of visible items
private fun LazyListState.averageItemSize(): Int {
    val visibleItemsCount = layoutInfo.visibleItemsInfo.size
    // Integer division: first visible index 9 with 3 visible items gives 3, and an empty layout
    // gives 0.
    return if (visibleItemsCount > 0) {
        firstVisibleItemIndex / visibleItemsCount
    } else 0
}

// Total item count divided by the number of visible items
private fun LazyListState.averageItemSpan(): Int {
    val visibleItemsCount = layoutInfo.visibleItemsInfo.size
    val totalItemsCount = layoutInfo.totalItemsCount
    // Guards the division, since visibleItemsCount is 0 before the first layout. 25 items with 5
    // visible gives 5.
    return if (visibleItemsCount == 0 || totalItemsCount == 0) {
        0
    } else {
        totalItemsCount / visibleItemsCount
    }
}

/**
 * With no visible items, lastOrNull yields null, which never equals a number, so this is false.
 */
fun LazyListState.isLastItemVisible() =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1

/**
 * Index 0 is the search row, so index 1 means the first service is still showing. An empty layout
 * falls back to 0 and counts as visible.
 */
fun LazyListState.isFirstItemVisible() =
    (layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0) <= 1

@Composable
private fun ServicesBody(
    padding: PaddingValues,
    services: List<Service>,
    onSearchClick: () -> Unit,
    onServiceClick: (Service) -> Unit,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    var showScrollTop by rememberSaveable { mutableStateOf(false) }
    var canHide by rememberSaveable { mutableStateOf(true) }
    // Keyed on services so a new list builds a new derived state. It recomputes only when the
    // layout info it reads changes.
    val calculateSpan = remember(services) {
        derivedStateOf { listState.averageItemSpan() }
    }

    // Runs once while ServicesBody stays in composition. snapshotFlow emits only when the boolean
    // changes, so canHide is written only on transitions.
    LaunchedEffect(Unit) {
        snapshotFlow { listState.isFirstItemVisible() || listState.averageItemSize() < 2 }
            .collect {
                Logger.debug("Can Hide $it")
                canHide = it
            }
    }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Negative y means the content moves toward later items. The ±1 thresholds ignore
                // tiny movements.
                if (available.y < -1f) {
                    //scroll down
                    showScrollTop = false
                }
                // The button appears only when the list spans more than two screens of items. For
                // example, 30 items with 8 visible gives 3 and shows it, while 20 with 8 gives 2
                // and does not.
                if (available.y > 1f || listState.isLastItemVisible()) {
                    //scroll up
                    if (calculateSpan.value > 2) {
                        showScrollTop = true
                    }
                }
                // Checked after the show rule, so near the top an upward scroll hides the button
                // even if the span rule just showed it.
                if (available.y > 1f && canHide) {
                    showScrollTop = false
                }
                // Consumes nothing, so the list itself still receives the full scroll.
                return Offset.Zero
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .nestedScroll(nestedScrollConnection),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = 12.dp,
                vertical = 20.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                CategoriesPageSearch(onSearchClick)
            }
            items(services) { service ->
                ClickableCard(
                    appShapes.medium,
                    { onServiceClick(service) }
                ) {
                    ServiceUi(service)
                }
            }
            item {
                // Adds 40dp of space after the last card, in the area where the floating button is
                // drawn.
                Spacer(modifier = Modifier.padding(bottom = 40.dp))
            }
        }
        MoveTopButtonAnimated(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 20.dp)
                .windowInsetsPadding(WindowInsets.navigationBars),
            visible = showScrollTop,
            onClick = {
                coroutineScope.launch {
                    // scrollToItem jumps without animation, and the flag is cleared only after the
                    // jump completes.
                    listState.scrollToItem(0, 0)
                    showScrollTop = false
                }
            }
        )
    }
}

@Composable
fun ServicesUi(
    categoryId: String,
    categoryName: String
) {
    val viewModel = getViewModel<ServicesViewModel>(
        parameters = { parametersOf(categoryId, categoryName) }
    )
    // Each new filter state recomposes the scaffold.
    val state = viewModel.filterState.collectAsState().value
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = { ServicesToolBar(state.title, viewModel::goBack) }
    ) { padding ->
        if (state.loading) {
            ServicesShimmer(padding)
        } else {
            if (state.services.isNotEmpty()) {
                ServicesBody(
                    padding = padding,
                    services = state.services,
                    onSearchClick = viewModel::openServiceSearchScreen,
                    onServiceClick = viewModel::openService
                )
            } else {
                // A finished load with no services leaves the body empty, with only the toolbar
                // showing.
                Logger.error("Unexpected state of services screen. STATE = $state")
            }
        }
    }
}
