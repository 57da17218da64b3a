/*
 * Holds the bottom-navigation pager state for SolsaNia (tabs, selected index, pages and current
 * page) and exposes it as a StateFlow. The page can change in three ways: a tab tap, a result
 * posted to a ViewModelCache entry, or a back press. The first two push the page being left onto
 * pagesBackStack. onBackPressed pops that stack, or leaves the screen when the stack is empty.
 * Creating the view model also starts a one-off check that may open the navigation onboarding.
 */
package app.strings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.nav2.NavSection
import app.resources2.ViewModelCache
import buyer.BuyerRouter
import features.FeaturesController
import pager.PagerListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import navigation4.RootNavigator
import onboarding4.OnboardingStatusCheck
import ui.buyer.pager.SolsaNiaState
import ui.buyer.pager.TabsProvider
import ui.buyer.pager.BuyerTab
import ui.state.onEachContent

class SolsaNiaViewModel(
    startPage: NavSection,
    private val navigator: RootNavigator,
    private val router: BuyerRouter,
    private val resultsBuffer: ViewModelCache,
    private val listener: PagerListener?,
    private val repository: OnboardingStatusCheck,
    private val tabController: TabsProvider,
    private val featuresController: FeaturesController,
) : ViewModel() {
    /**
     * The start page is turned into its tab index, and the stored page is whatever validatePage
     * returns for it.
     */
    private val _stateFlow = MutableStateFlow(
        SolsaNiaState(
            tabs = tabController.items,
            selectTabIndex = tabController.indexOfPage(startPage),
            pages = tabController.pages,
            currentPage = tabController.validatePage(startPage),
        ),
    )

    val stateFlow = _stateFlow.asStateFlow()

    /**
     * Holds the pages left behind, oldest first. Because it is a set, each section appears at most
     * once.
     */
    private val pagesBackStack = LinkedHashSet<NavSection>()

    init {
        // прослушивание событий изменения страницы
        resultsBuffer
            .getViewModel<NavSection>(NavSection::class.java.name, "tag_caldano_change_page")
            .asFlow()
            .onEachContent { destination ->
                _stateFlow.value.currentPage.let {
                    // предыдущую страницу добавляем вновь
                    pageToTop(it, destination)
                    // Updates from the cache entry change the page without a tab tap, so the
                    // selected index is recomputed from the destination.
                    _stateFlow.update { pagerState ->
                        pagerState.copy(
                            selectTabIndex = tabController.indexOfPage(destination),
                            currentPage = tabController.validatePage(destination),
                        )
                    }
                }
            }.launchIn(viewModelScope)

        // изначально при создании SolsaNia, если фича онбординга для bottom nav подключена
        // и сам онборнинг ещё не был пройден, то отображть диалог с шаговым онбордингом
        viewModelScope.launch {
            // Both checks run before the decision, so shouldShowGlobalNavigationOnboarding is
            // called even when the feature is off.
            val isEnabled = featuresController.isNavigationOnboardingEnabled()
            val shouldShow = repository.shouldShowGlobalNavigationOnboarding()
            if (isEnabled && shouldShow) {
                router.showOnboarding()
            } else {
                Logger.log("Global navigation onboarding is disabled or already been shown")
            }
        }
    }

    /**
     * Example: the stack is [NEWS], the current page is MAIN and the new page is CATALOG. CATALOG
     * is removed if present and MAIN is appended, giving [NEWS, MAIN]. Choosing the page already
     * shown only removes it and adds nothing.
     */
    private fun pageToTop(
        previousPage: NavSection,
        newPage: NavSection,
    ) {
        pagesBackStack.remove(newPage)
        if (previousPage != newPage) pagesBackStack.add(previousPage)
    }

    private fun popPage() {
        // last() throws on an empty set, so this must run only after the emptiness check in
        // onBackPressed.
        pagesBackStack.last().let { lastDest ->
            pagesBackStack.remove(lastDest)
            _stateFlow.update {
                it.copy(
                    selectTabIndex = tabController.indexOfPage(lastDest),
                    currentPage = lastDest,
                )
            }
        }
    }

    fun onTabSelected(index: Int) {
        // Each tab notifies the optional listener and yields the section to show. BACK goes back
        // and yields null, so the run block below is skipped.
        when (tabController.tabAt(index)) {
            // отработка кнопки "Назад"
            BuyerTab.BACK -> {
                listener?.onPagerBackClick()
                navigator.goBack()
                null
            }

            BuyerTab.MAIN -> {
                listener?.onPagerHomeClick()
                NavSection.MAIN
            }

            BuyerTab.CATALOG -> {
                listener?.onPagerCatalogClick()
                NavSection.CATALOG
            }

            BuyerTab.NEWS -> {
                listener?.onPagerNewsClick()
                NavSection.NEWS
            }

            BuyerTab.FAVOURITES -> {
                listener?.onPagerFavoritesClick()
                NavSection.FAVOURITES
            }

            BuyerTab.PROJECTS -> {
                listener?.onPagerProjectsClick()
                NavSection.PROJECTS
            }
        }?.run {
            // переход на новую страницу bottom nav
            pageToTop(_stateFlow.value.currentPage, this)
            _stateFlow.update { pagerState ->
                pagerState.copy(
                    selectTabIndex = index,
                    currentPage = this,
                )
            }
        }
    }

    /**
     * Отработка кнопки "назад": возврат к предыдущей странице bottom nav,
     * а при пустом стеке страниц — выход с экрана
     */
    fun onBackPressed() {
        if (pagesBackStack.isEmpty()) {
            navigator.goBack()
        } else {
            popPage()
        }
    }
}
