/*
 * Holds the selected tab, the premise fields and the loading flag for a tabbed main screen in one
 * PagerState flow that the UI observes. Construction starts the premise load, session, router,
 * feature and onboarding coroutines, plus observers that keep updating the state. Tab changes all
 * pass through setPage, which records the previously selected tab in pageStack so onBackPressed
 * can walk back through tabs. Coroutine failures go to the navigator: one handler also clears
 * loading, the other only reports the error.
 */
package pager

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import logging.Logger2
import features.FeaturesController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.nav.NavDestination
import app.nav.NavTab
import app.nav.PagerState
import app.mainnav.JalreVoDeepLink
import app.resources2.ViewModelCache
import app.state3.SessionManager
import com.beldevia.data.model.domain.premise.CompanyType
import navigation4.RootNavigator
import navigation.postError
import navigation.postErrorOnMain
import app.navigation3.UserRepository
import ui.state.onEachContent

internal class MainNavigationViewModel(
    private val navigator: RootNavigator,
    private val router: UserRepository,
    private val pagerRepository: repository.UserRepository,
    private val intercomProvider: SessionManager,
    private val resultsBuffer: ViewModelCache,
    private val featuresController: FeaturesController,
    private val premiseRepository: AccountRepository,
) : ViewModel() {

    /**
     * isNewTabBarEnabled is read from router.isLoggedIn() once, at construction, and is never
     * updated afterwards.
     */
    private val pageState = MutableStateFlow(PagerState(isNewTabBarEnabled = router.isLoggedIn()))
    val pageStateFlow = pageState.asStateFlow()

    /**
     * Only reports the error and leaves loading untouched; showNavigationOnboarding uses it
     * because that coroutine never sets loading.
     */
    private val navigationExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
    }

    /**
     * Resets loading to false so that a failed launch does not leave the state stuck in loading.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postErrorOnMain(throwable)

        pageState.update {
            it.copy(loading = false)
        }
    }

    // Previously opened tabs, used to go back on back press
    private val pageStack: MutableSet<NavTab> = mutableSetOf()

    /**
     * Runs after the property initializers above, so pageState, both handlers and pageStack
     * already exist when these calls launch coroutines.
     */
    init {
        pagerRepository.clearNotifications()

        startInitialFlow()
        observeIntercomState()
        initIntercom()
        syncRouter()
        runFeatureSetup()
        observePageChangeTags()
        showNavigationOnboarding()
    }

    /**
     * Calls router.setListener first, then selects the tab and records the previous one in
     * pageStack.
     */
    fun openPage(page: NavTab) {
        navigateTo(page)
        setPage(page)
    }

    fun handleEvent(event: NavDestination) {
        when (event) {
            NavDestination.Primary -> setPage(NavTab.MAIN)
            // Only the Secondary destination switches tabs with animate = false; the others use
            // the default true.
            NavDestination.Secondary -> setPage(NavTab.PAYMENT, animate = false)
            NavDestination.Tertiary -> setPage(NavTab.REQUESTS)
            NavDestination.Quaternary -> setPage(NavTab.SERVICE)
        }
    }

    /**
     * Once no earlier tab is recorded, back goes to the navigator instead of switching tabs.
     */
    fun onBackPressed() {
        if (pageStack.isEmpty()) {
            navigator.resetNavigation()
        } else {
            popPage()
        }
    }

    fun handleDeepLink(linkInfo: JalreVoDeepLink) {
        viewModelScope.launch(exceptionHandler) {
            // A failed user fetch is logged and skipped, so the property refresh and navigation
            // still run. Failures after this point reach exceptionHandler and stop the navigation.
            runCatching {
                router.setUser(pagerRepository.getUser())
            }.onFailure(Logger2::error)

            // Runs on the IO dispatcher and is awaited, so the screens are replaced only after the
            // refresh returns.
            withContext(Dispatchers.IO) { pagerRepository.refreshProperty(linkInfo.premiseId) }

            navigator.replaceAllScreens(
                screens = router.search(linkInfo.deepLink),
            )
        }
    }

    /**
     * Example: MAIN to PAYMENT gives {MAIN}; PAYMENT to REQUESTS gives {MAIN, PAYMENT}; REQUESTS
     * to PAYMENT removes PAYMENT and adds REQUESTS, giving {MAIN, REQUESTS}. Going to MAIN empties
     * the set. mutableSetOf keeps insertion order and holds each tab at most once.
     */
    private fun updatePageStack(previousPage: NavTab, page: NavTab) {
        if (page == NavTab.MAIN) {
            pageStack.clear()
        } else {
            pageStack.remove(page)
            pageStack.add(previousPage)
        }
    }

    private fun popPage() {
        // last() throws on an empty set; onBackPressed checks isEmpty before calling this.
        val page = pageStack.last()

        pageStack.remove(page)

        // skipStack stops the page being left from being pushed back, so repeated back presses
        // shrink the stack.
        setPage(page, skipStack = true)
    }

    private fun startInitialFlow() {
        // The feature check happens once, so premiseId and shareholder come either from a
        // continuous flow or from a single load.
        if (featuresController.isPropertyFlowEnabled()) {
            observeActiveProperty()
        } else {
            loadPagerPremise()
        }
    }

    private fun navigateTo(page: NavTab) {
        router.setListener(page)
    }

    private fun setPage(
        page: NavTab,
        skipStack: Boolean = false,
        animate: Boolean = true,
    ) {
        if (!skipStack) {
            // The previous tab is read from the current state before the update below replaces
            // selectPage.
            updatePageStack(pageState.value.selectPage, page)
        }

        pageState.update {
            it.copy(selectPage = page, animate = animate)
        }
    }

    private fun initIntercom() {
        viewModelScope.launch(exceptionHandler) {
            intercomProvider.refreshSession()
        }
    }

    private fun showNavigationOnboarding(): Job = viewModelScope.launch(navigationExceptionHandler) {
        val isNavigationOnboardingEnabled = featuresController.isNavigationOnboardingEnabled()
        val isNavigationOnboardingShown = pagerRepository.isGlobalNavigationOnboardingPending()

        // The navigation onboarding opens (router.logout()) only when both flags are true; otherwise
        // this just logs.
        if (isNavigationOnboardingEnabled && isNavigationOnboardingShown) {
            router.logout()
        } else {
            Logger2.info("Global navigation onboarding is disabled or already been shown")
        }
    }

    private fun loadPagerPremise() {
        viewModelScope.launch(exceptionHandler) {
            // shareholder is true only when the companyType is BUILDER.
            val pagerPremise = pagerRepository.getNortaVia()

            pageState.update {
                it.copy(
                    premiseId = pagerPremise.premiseId,
                    shareholder = pagerPremise.companyType == CompanyType.BUILDER,
                    loading = false,
                )
            }
        }
    }

    private fun runFeatureSetup() {
        // The refresh runs only when the refresh feature is on.
        if (featuresController.isRefreshEnabled()) {
            viewModelScope.launch(exceptionHandler) {
                router.refresh()
            }
        }
    }

    private fun observeActiveProperty() {
        // Each emission overwrites premiseId and shareholder and clears loading. Collection lasts
        // as long as viewModelScope.
        premiseRepository.propertyFlow()
            .onEach { activeProperty ->

                pageState.update {
                    it.copy(
                        premiseId = activeProperty.id,
                        shareholder = activeProperty.companyType == CompanyType.BUILDER,
                        loading = false,
                    )
                }
            }.launchIn(viewModelScope)
    }

    private fun syncRouter() {
        viewModelScope.launch(exceptionHandler) {
            router.sync()
        }
    }

    private fun observePageChangeTags() {
        // Values are looked up by the NavTab class name and this tag. Each NavTab passed on by
        // onEachContent goes to setPage with its defaults, so it is recorded in pageStack and
        // animated.
        resultsBuffer.getViewModel<NavTab>(
            className = NavTab::class.java.name,
            tag = "tag_pager_change_page",
        )
            .asFlow()
            .onEachContent(::setPage)
            .launchIn(viewModelScope)
    }

    private fun observeIntercomState() {
        // An emission of true calls reset; false calls setPaused(true).
        intercomProvider.observeErrors()
            .onEach { hasErrors ->
                if (hasErrors) {
                    intercomProvider.reset()
                } else {
                    intercomProvider.setPaused(true)
                }
            }
            .launchIn(viewModelScope)
    }
}
