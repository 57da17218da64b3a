/*
 * Shows a bottom tab bar above a horizontal ViewPager2 of fragments. The state comes from a
 * SolsaNiaViewModel that Koin creates with the start page as its parameter. SolsaNiaUi collects
 * that state and hands the tabs, selected index, pages and current page to Body, which sends tab
 * taps to onTabSelected. The pager view is inflated once in create, with an adapter built from the
 * pages it receives then. Each later update scrolls to the position of currentPage. Swiping is
 * disabled, so only state changes move the pager.
 */
package app.solsania

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.strings.SolsaNiaAdapter
import app.strings.SolsaNiaViewModel
import solsania.R
import app.nav2.NavSection
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ui.buyer.pager.SolsaNiaState
import ui.tabbar.TabBar
import ui.tabbar.TabItem
import ui.theme2.AppTheme

@Composable
private fun Body(
    fragment: Fragment,
    tabs: List<TabItem>,
    selectIndex: Int,
    pages: List<NavSection>,
    currentPage: NavSection,
    setSelectIndex: (Int) -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentWindowInsets = WindowInsets.systemBars,
        bottomBar = {
            val compactMode = booleanResource(R.bool.compact_mode)

            TabBar(
                tabs = tabs,
                compactMode = compactMode,
                selectedIndex = selectIndex,
                onTabSelected = { setSelectIndex(it) }
            )
        },
        content = { padding ->
            Pager(
                fragment = fragment,
                pages = pages,
                currentPage = currentPage,
                modifier = Modifier.padding(padding)
            )
        }
    )
}

@Composable
fun SolsaNiaUi(
    fragment: Fragment,
    startPage: NavSection
) {
    val viewModel: SolsaNiaViewModel = koinViewModel(
        parameters = { startRoute(startPage) }
    )

    // collectAsState recomposes this function each time stateFlow emits, and .value reads the
    // current state snapshot.
    val state: SolsaNiaState = viewModel.stateFlow.collectAsState().value
    Body(
        fragment = fragment,
        tabs = state.tabs,
        selectIndex = state.selectTabIndex,
        pages = state.pages,
        currentPage = state.currentPage,
        setSelectIndex = viewModel::onTabSelected
    )
    // No enabled flag is passed, so this handler catches every back press while it is in
    // composition and sends it to the view model.
    BackHandler(
        onBack = viewModel::onBackPressed
    )
}

private fun startRoute(startPage: NavSection): ParametersHolder {
    return parametersOf(startPage)
}

@Composable
private fun EmbeddedFragment(
    fragment: Fragment,
    pages: List<NavSection>,
    currentPage: NavSection
) {
    // factory builds the view once; update runs after it and again on recomposition with the
    // latest pages and currentPage.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context -> create(fragment, pages, context) },
        update = { update(pages, currentPage, it) }
    )
}

// Scrolls the embedded pager to the currently selected page.
private fun update(
    pages: List<NavSection>,
    currentPage: NavSection,
    view: View
) {
    val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)!!
    // With pages [A, B, C] and currentPage C, index is 2, and the pager scrolls to the third page
    // with animation.
    val index = pages.indexOf(currentPage)
    viewPager.setCurrentItem(index, true)
}

private fun create(
    fragment: Fragment,
    pages: List<NavSection>,
    context: Context
): View {
    val view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager, null)
    val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)!!

    // The adapter keeps the pages list passed here, and update only moves the current item without
    // replacing the adapter.
    val adapter = SolsaNiaAdapter(fragment, pages)

    viewPager.adapter = adapter
    viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    // Up to four pages on each side of the current one stay alive, so switching tabs need not
    // recreate those fragments.
    viewPager.offscreenPageLimit = 4
    // Users cannot swipe between pages; only setCurrentItem in update changes the page.
    viewPager.isUserInputEnabled = false
    return view
}

@Composable
private fun Pager(
    fragment: Fragment,
    pages: List<NavSection>,
    currentPage: NavSection,
    modifier: Modifier = Modifier
) {
    // The Box applies the Scaffold content padding, which keeps the pager clear of the bottom bar
    // and the system bars.
    Box(modifier = modifier) {
        EmbeddedFragment(fragment, pages, currentPage)
    }
}
