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
