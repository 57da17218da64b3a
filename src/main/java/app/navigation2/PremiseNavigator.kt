/*
 * Implements PremiseRouter with RootNavigator.setScreen. Both premise methods open
 * PremisesFragmentScreen and differ only in the boolean flag and in how the list is built.
 */
package app.navigation2

import filters.ClearFiltersScreen
import app.screen2.PremisesFragmentScreen
import app.results.PremiseRouter
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import navigation4.RootNavigator

class PremiseNavigator(private val navigator: RootNavigator) : PremiseRouter {
    /**
     * ClearFiltersScreen is passed without a constructor call, so the same value is used every
     * time.
     */
    override fun openCancel() {
        navigator.setScreen(ClearFiltersScreen)
    }

    /**
     * A single premise is wrapped in a one-element list and paired with false, for example premise
     * A becomes listOf(A).
     */
    override fun openPremise(premise: LoyaltyPremise, tag: String) {
        navigator.setScreen(
            PremisesFragmentScreen(
                false,
                listOf(premise),
                tag
            )
        )
    }

    /**
     * The list is passed as given with true; an empty list is not checked and still reaches the
     * screen.
     */
    override fun openPremises(premises: List<LoyaltyPremise>, tag: String) {
        navigator.setScreen(
            PremisesFragmentScreen(
                true,
                premises,
                tag
            )
        )
    }
}
