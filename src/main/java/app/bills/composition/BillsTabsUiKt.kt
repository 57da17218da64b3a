/*
 * Shows a bills screen made of a top bar, a row of tabs and a horizontal pager with one page per
 * BillFilterTypeWithCode entry. BillsPagerUi gets a BillsFiltersViewModel from Koin and collects
 * its UI state. It also creates one pager state that the toolbar, the tabs and the pager all
 * share. Tapping a tab scrolls the pager, and each page change goes back to the view model through
 * selectTab, so the pager state decides which page is selected.
 */
package app.bills.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bills.filter.BillFilterType
import app.bills.filter.BillFilterTypeWithCode
import app.tabs.Tab
import app.tabs.Tabs
import bills.BillsFiltersViewModel
import globalnav.GlobalNavigationTopBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun BillsPagerUi(startPage: BillFilterType) {
    // The requested start page is handed to the view model when it is created, and the initial
    // scroll later reads it back as state.startPage.
    val viewModel = koinViewModel<BillsFiltersViewModel>(parameters = { parametersOf(startPage) })
    val state = viewModel.uiState.collectAsState().value
    // The page count is the number of enum entries, so page index i is
    // BillFilterTypeWithCode.entries[i], which is the entry whose ordinal is i.
    val pagerState = rememberPagerState { BillFilterTypeWithCode.entries.size }

    // The toolbar shows filters on page 0 and notifications on page 1, and it reads currentPage
    // through lambdas. The filter count falls back to 0 when filtersData is null.
    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.only(WindowInsetsSides.Horizontal),
        topBar = {
            GlobalNavigationTopBar { topBarBg, closeTopBar ->
                BillsToolbar(
                    useAltIcon = state.hasNotifications,
                    showFilters = { pagerState.currentPage == 0 },
                    showNotifications = { pagerState.currentPage == 1 },
                    filtersCount = state.filtersData?.getAppliedFiltersCount() ?: 0,
                    filtersEnabled = state.areFiltersEnabled,
                    onFiltersClick = {
                        viewModel.saveFilters()
                        closeTopBar()
                    },
                    onNotificationClick = viewModel::goBack,
                )
            }
        },
        content = { padding ->
            PagerContent(
                pagerState = pagerState,
                tabs = BillFilterTypeWithCode.entries,
                startPage = state.startPage,
                padding = padding,
                onTabSelected = {
                    val tabId = BillFilterTypeWithCode.entries[it]
                    viewModel.selectTab(tabId)
                },
            )
        },
    )
}

@Composable
private fun PagerContent(
    pagerState: PagerState,
    tabs: List<BillFilterTypeWithCode>,
    startPage: BillFilterTypeWithCode,
    padding: PaddingValues,
    onTabSelected: (Int) -> Unit,
) {
    // Tab taps come from a plain callback, not a composable, so their scrolls run in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    // Jumps to the start page, then reports every page change.
    LaunchedEffect(startPage) {
        // This jumps without animation. A new startPage restarts the effect and cancels the
        // previous collector, because launchIn(this) is tied to the effect's scope.
        pagerState.scrollToPage(startPage.ordinal)

        // snapshotFlow emits the current page right away, so onTabSelected first fires with the
        // start page's index. After that it fires only when the page value changes.
        snapshotFlow { pagerState.currentPage }
            .onEach { page -> onTabSelected(page) }
            .launchIn(this)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding),
    ) {
        // selectedIndex comes from the pager, so the highlight follows swipes as well as taps.
        CategoryTabs(
            padding = PaddingValues(horizontal = 20.dp),
            tabs = tabs,
            selectedIndex = pagerState.currentPage,
            onTabSelected = { scope.launch { pagerState.scrollToPage(it) } },
        )

        // One page on each side of the visible page stays composed.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            beyondViewportPageCount = 1,
            pageContent = ComposableSingletonsBillsTabsUi.pagerContent,
        )
    }
}

@Composable
private fun CategoryTabs(
    padding: PaddingValues,
    tabs: List<BillFilterTypeWithCode>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    Tabs(
        modifier = Modifier.padding(padding),
        tabs = tabs.toTabs(),
        selectedTabIndex = selectedIndex,
        scrollable = false,
        onTabSelected = onTabSelected,
    )
}

@Composable
private fun List<BillFilterTypeWithCode>.toTabs(): List<Tab> = map {
    Tab(
        id = it.ordinal,
        name = stringResource(it.code),
    )
}
