package buyer

import androidx.fragment.app.Fragment

/**
 * Navigation of the buyer pager (SolsaNia): the content of each page and the global navigation
 * onboarding.
 */
interface BuyerRouter {
    fun mainTab(): Tab

    fun newsTab(): Tab

    fun catalogTab(): Tab

    fun favouritesTab(): Tab

    fun projectsTab(): Tab

    fun showOnboarding()

    /** One page of the pager; SolsaNiaAdapter asks it for a new fragment each time. */
    fun interface Tab {
        fun fragment(): Fragment
    }
}

/**
 * The buyer pager's pages as the screens of [GlobalNavigation] (app.navigation2.GlobalNavigationImpl):
 * main = root, news = support, catalogue = settings, projects = profile, favourites; the onboarding is
 * the global navigation's.
 */
fun GlobalNavigation.asBuyerRouter(): BuyerRouter = object : BuyerRouter {
    override fun mainTab() = BuyerRouter.Tab { getRootScreen().createContentFragment() }

    override fun newsTab() = BuyerRouter.Tab { getSupportScreen().createContentFragment() }

    override fun catalogTab() = BuyerRouter.Tab { getSettingsScreen().createContentFragment() }

    override fun favouritesTab() = BuyerRouter.Tab { getFavoritesScreen().createContentFragment() }

    override fun projectsTab() = BuyerRouter.Tab { getProfileScreen().createContentFragment() }

    override fun showOnboarding() = openOnboarding()
}
