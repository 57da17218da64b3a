/*
 * Renders the main navigation screen from the page state collected from MainNavigationViewModel: a
 * Scaffold with a bottom tab bar and, once loading is false, a ViewPager2 of tab fragments hosted
 * through AndroidView. Data flows one way: pagerUi reads the state and hands plain values down
 * through body, pager and embeddedFragment. Tab clicks from either bar go to viewModel::openPage,
 * and the pager moves only when a new selectPage arrives in the state. The pager view is inflated
 * once by createPagerView, and bindPagerView then syncs it with the state on each update.
 */
package pager2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.nav.NavTab as Page
import app.nav.indexOfTab
import com.beldevia.strana_android.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import pager.MainNavigationViewModel
import pager.TabsAdapter
import ui.tabbar.PremiumTabBar
import ui.tabbar.TabBar
import ui.tabbar.TabItem
import ui.theme2.AppTheme
import ui.theme2.isPremium

@Composable
private fun body(
    fragment: Fragment,
    pages: List<Page>,
    selectedTab: Page,
    animate: Boolean,
    shareholder: Boolean,
    loading: Boolean,
    isPremium: Boolean,
    onTabClick: (Page) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            bottomBar(isPremium, selectedTab, pages, onTabClick)
        },
        content = { _ ->
            if (!loading) {
                pager(
                    fragment = fragment,
                    pages = pages,
                    selectedTab = selectedTab,
                    animate = animate,
                    shareholder = shareholder
                )
            }
        }
    )
}

/**
 * Bottom tab bar placed in [body]'s Scaffold bottomBar slot. Premium users get the new
 * tab bar, everyone else the regular one built from [pages].
 */
@Composable
private fun bottomBar(
    isPremium: Boolean,
    selectedTab: Page,
    pages: List<Page>,
    onTabClick: (Page) -> Unit,
) {
    // The premium bar works with the tab type rather than a list index, so a selection is mapped
    // back to a page with Page.fromTab before the callback runs.
    if (isPremium) {
        PremiumTabBar(
            selectTab = selectedTab.tab,
            onTabSelected = { tab -> onTabClick(Page.fromTab(tab)) },
        )
        return
    }
    val tabItems = pages.map { tab -> TabItem(tab.labelRes, tab.iconRes) }
    // indexOf returns -1 when selectedTab is not in pages.
    val selectedIndex = pages.indexOf(selectedTab)

    TabBar(
        tabs = tabItems,
        selectedIndex = selectedIndex,
        onTabSelected = { index -> onTabClick(pages[index]) },
    )
}

// Hosts the ViewPager2 with the tab fragments and sets the status bar color for the
// selected tab: the primary color for premium shareholders on the main tab, the outline
// color otherwise.
@Composable
private fun embeddedFragment(
    fragment: Fragment,
    pages: List<Page>,
    tab: Page,
    animate: Boolean,
    shareholder: Boolean,
) {
    // Read during composition. The factory sees only its first value, and later changes reach the
    // view through update.
    val isPremiumUser = isPremium()

    val systemUiController = rememberSystemUiController()
    val primary = AppTheme.colors.primary
    val outline = AppTheme.colors.outline

    // The effect restarts only when one of these keys changes. A theme color change on its own
    // does not set the status bar again.
    LaunchedEffect(isPremiumUser, shareholder, tab) {
        val target = if (isPremiumUser && shareholder && tab == Page.MAIN) primary else outline
        systemUiController.setStatusBarColor(target, darkIcons = true)
    }

    // The factory runs once for this AndroidView. Update runs right after it and again whenever a
    // value it reads changes on recomposition.
    AndroidView(
        factory = { context ->
            createPagerView(
                fragment = fragment,
                pages = pages,
                isPremiumUser = isPremiumUser,
                isShareholder = shareholder,
                context = context,
            )
        },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            bindPagerView(
                isPremiumUser = isPremiumUser,
                fragment = fragment,
                pages = pages,
                isShareholder = shareholder,
                tab = tab,
                animate = animate,
                view = view,
            )
        },
    )
}

/**
 * Inflates the pager view and attaches a [TabsAdapter] bound to the fragment's
 * view lifecycle. Swiping between pages is disabled.
 */
private fun createPagerView(
    fragment: Fragment,
    pages: List<Page>,
    isPremiumUser: Boolean,
    isShareholder: Boolean,
    context: Context,
): View {
    // Reading viewLifecycleOwner throws if the fragment's view does not exist. Tying the adapter
    // to it and to the child fragment manager makes the page fragments children of the host
    // fragment.
    val owner = fragment.viewLifecycleOwner
    val fragmentManager = fragment.childFragmentManager

    // Inflating with no parent leaves the layout's root params unapplied. The size comes from the
    // AndroidView modifier instead.
    val view = LayoutInflater.from(context).inflate(R.layout.layout_pager, null)
    val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)!!
    val adapter = TabsAdapter(
        fragmentManager = fragmentManager,
        lifecycle = owner.lifecycle,
        tabs = pages,
        isPremiumUser = isPremiumUser,
        isShareholder = isShareholder,
    )
    viewPager.adapter = adapter
    viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    viewPager.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
    // With swiping off, pages change only through setCurrentItem in bindPagerView.
    viewPager.isUserInputEnabled = false

    return view
}

/**
 * Rebinds the pager view on update: rebuilds the adapter only when the premium flag
 * changed, then moves to the page of [tab]. A missing adapter counts as a non-premium one.
 */
private fun bindPagerView(
    isPremiumUser: Boolean,
    fragment: Fragment,
    pages: List<Page>,
    isShareholder: Boolean,
    tab: Page,
    animate: Boolean,
    view: View,
) {
    val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)!!
    val existingAdapter = viewPager.adapter as? TabsAdapter
    // Example: right after the factory, both flags match and nothing is rebuilt. If premium later
    // turns true, false != true and a new adapter replaces the old one. A change in shareholder
    // alone keeps the current adapter.
    if ((existingAdapter?.isPremiumUser ?: false) != isPremiumUser) {
        viewPager.adapter = TabsAdapter(
            fragmentManager = fragment.childFragmentManager,
            lifecycle = fragment.viewLifecycleOwner.lifecycle,
            tabs = pages,
            isPremiumUser = isPremiumUser,
            isShareholder = isShareholder,
        )
    }
    // The index comes from indexOfTab, not from pages, so it has to match the tab's position in
    // the adapter's tabs list for the right page to show.
    viewPager.setCurrentItem(tab.indexOfTab(), animate)
}

@Composable
private fun pager(
    fragment: Fragment,
    pages: List<Page>,
    selectedTab: Page,
    animate: Boolean,
    shareholder: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        embeddedFragment(
            fragment = fragment,
            pages = pages,
            tab = selectedTab,
            animate = animate,
            shareholder = shareholder,
        )
    }
}

/**
 * ViewPager2 keeps this many pages alive on each side of the current one.
 */
private const val OFFSCREEN_PAGE_LIMIT = 5

@Composable
internal fun pagerUi(fragment: Fragment, viewModel: MainNavigationViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val pageState by viewModel.pageStateFlow.collectAsStateWithLifecycle()
    // The new bottom bar is shown only to premium users, and only while it is enabled
    // in the page state.
    val showPremiumTabBar = if (pageState.isNewTabBarEnabled) isPremium() else false
    // pages is every Page value in declaration order. The tab bar items and the adapter are both
    // built from this list.
    body(
        fragment = fragment,
        pages = Page.entries,
        selectedTab = pageState.selectPage,
        animate = pageState.animate,
        shareholder = pageState.shareholder,
        loading = pageState.loading,
        isPremium = showPremiumTabBar,
        onTabClick = viewModel::openPage,
    )
}
