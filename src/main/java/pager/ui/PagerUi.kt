/*
 * Builds a Compose screen that hosts a ViewPager2 of fragments inside an AndroidView, with a
 * bottom bar for switching pages. PagerUi reads the view model's state and passes it down through
 * Body and Pager to EmbeddedFragment, while bar clicks return as Page values to
 * viewModel.tabClicked. The ViewPager2 is inflated once by createPagerView and re-synced on later
 * recompositions by updatePagerView. The status bar color is set as a side effect keyed on premium
 * state, fullscreen mode and the selected page.
 */
package pager.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import navigation.NavigationBar
import navigation.NavigationBarItem
import navigation.NavigationBarTab
import navigation.TabNavigationBar
import pager.R
import pager.model.Page
import pager.model.index
import pager.presentation.PagerAdapter
import pager.presentation.PagerViewModel
import theme.AppTheme
import theme.isPremium

@Composable
private fun Body(
    fragment: Fragment,
    pages: List<Page>,
    selectedPage: Page,
    isSwipeEnabled: Boolean,
    isFullscreen: Boolean,
    title: String,
    isPagerHidden: Boolean,
    isTabBar: Boolean,
    onPageSelected: (Page) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = { BottomBar(isTabBar, selectedPage, pages, onPageSelected) },
    ) { _ ->
        if (!isPagerHidden) {
            Pager(
                fragment = fragment,
                pages = pages,
                selectedPage = selectedPage,
                isSwipeEnabled = isSwipeEnabled,
                isFullscreen = isFullscreen,
                title = title,
            )
        }
    }
}

@Composable
private fun BottomBar(
    isTabBar: Boolean,
    selectedPage: Page,
    pages: List<Page>,
    onPageSelected: (Page) -> Unit,
) {
    // The tab bar reports tabs, while the other bar reports list indices; both paths end in a Page
    // passed to onPageSelected.
    if (isTabBar) {
        TabNavigationBar(
            selectedTab = selectedPage.tab(),
            onTabSelected = remember(onPageSelected) { { selectTab(onPageSelected, it) } },
        )
    } else {
        NavigationBar(
            items = pages.map { NavigationBarItem(title = it.title(), icon = it.icon()) },
            selectedIndex = pages.indexOf(selectedPage),
            onItemSelected = remember(pages) { { selectPage(onPageSelected, pages, it) } },
        )
    }
}

private fun selectTab(onPageSelected: (Page) -> Unit, tab: NavigationBarTab) {
    onPageSelected(Page.fromTab(tab))
}

/**
 * Index must lie within pages; an out-of-range value throws IndexOutOfBoundsException.
 */
private fun selectPage(onPageSelected: (Page) -> Unit, pages: List<Page>, index: Int) {
    onPageSelected(pages[index])
}

@Composable
private fun EmbeddedFragment(
    fragment: Fragment,
    pages: List<Page>,
    selectedPage: Page,
    isSwipeEnabled: Boolean,
    isFullscreen: Boolean,
    title: String,
) {
    // Reads premium status directly here, separately from the premiumRequired check in PagerUi
    // that only decides the bar type.
    val isPremiumUser = isPremium()
    val systemUiController = rememberSystemUiController()
    val primaryColor = AppTheme.colors.primary
    val surfaceColor = AppTheme.colors.surface
    // Status bar color follows the premium fullscreen main page
    LaunchedEffect(isPremiumUser, isFullscreen, selectedPage) {
        if (isPremiumUser && isFullscreen && selectedPage == Page.MAIN) {
            systemUiController.setStatusBarColor(primaryColor, darkIcons = true)
        } else {
            systemUiController.setStatusBarColor(surfaceColor, darkIcons = true)
        }
    }
    // Factory runs once per view instance; update runs after it and again when the values it reads
    // change, keeping the pager in step with state.
    AndroidView(
        factory = { context -> createPagerView(fragment, pages, isPremiumUser, isFullscreen, title, context) },
        modifier = Modifier.fillMaxSize(),
        update = { view -> updatePagerView(isPremiumUser, title, fragment, pages, isFullscreen, selectedPage, isSwipeEnabled, view) },
    )
}

private fun updatePagerView(
    isPremiumUser: Boolean,
    title: String,
    fragment: Fragment,
    pages: List<Page>,
    isFullscreen: Boolean,
    selectedPage: Page,
    isSwipeEnabled: Boolean,
    view: View,
) {
    val pager =
        view.findViewById<ViewPager2>(R.id.pager)
    // A missing or foreign adapter falls back to premium false and an empty title, so the
    // comparison below then depends only on the incoming values.
    val adapter = pager.adapter as? PagerAdapter
    val premium = adapter?.premium() ?: false
    val title1 = adapter?.title() ?: ""
    // Recreate the adapter when the premium state or the title changed
    if (premium != isPremiumUser || title != title1) {
        pager.adapter =
            PagerAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle, pages, isPremiumUser, isFullscreen, title)
    }
    // Runs on every update; the second argument selects a smooth scroll, so isSwipeEnabled chooses
    // animated or instant switching.
    pager.setCurrentItem(selectedPage.index(), isSwipeEnabled)
}

private fun createPagerView(
    fragment: Fragment,
    pages: List<Page>,
    isPremiumUser: Boolean,
    isFullscreen: Boolean,
    title: String,
    context: Context,
) = LayoutInflater.from(context).inflate(R.layout.view_pager, null).apply {
    findViewById<ViewPager2>(R.id.pager).apply {
        adapter =
            PagerAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle, pages, isPremiumUser, isFullscreen, title)
        orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps up to five pages on each side of the current one alive.
        offscreenPageLimit = 5
        // Swiping is off, so the page changes only through setCurrentItem driven by state.
        isUserInputEnabled = false
    }
}

@Composable
private fun Pager(
    fragment: Fragment,
    pages: List<Page>,
    selectedPage: Page,
    isSwipeEnabled: Boolean,
    isFullscreen: Boolean,
    title: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        EmbeddedFragment(fragment, pages, selectedPage, isSwipeEnabled, isFullscreen, title)
    }
}

@Composable
fun PagerUi(fragment: Fragment, viewModel: PagerViewModel) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // Premium is only consulted when the state requires it; otherwise the indexed NavigationBar is
    // always shown.
    val isPremiumUser = if (state.premiumRequired) isPremium() else false
    Body(
        fragment = fragment,
        pages = Page.entries,
        selectedPage = state.selectedPage,
        isSwipeEnabled = state.isSwipeEnabled,
        isFullscreen = state.isFullscreen,
        title = state.title,
        isPagerHidden = state.isPagerHidden,
        isTabBar = isPremiumUser,
        onPageSelected = viewModel::tabClicked,
    )
}
