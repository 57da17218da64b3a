/*
 * Turns loyalty actions into navigation. clear returns to LoyaltyScreen, and adding premises opens
 * JalreVoScreen. Its first argument is false for one premise wrapped in a list and true when a
 * whole list is passed.
 */
package app.navigation

import app.core.AppNavigator
import app.loyalty.LoyaltyActions
import app.loyaltyprogram.LoyaltyScreen
import app.jalrevo.JalreVoScreen
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise

internal class LoyaltyPremiseNavigatorImpl(
    private val navigator: AppNavigator
) : LoyaltyActions {

    override fun clear() {
        navigator.navigate(LoyaltyScreen)
    }

    override fun addPremise(premise: LoyaltyPremise, tag: String) {
        navigator.navigate(JalreVoScreen(false, listOf(premise), tag))
    }

    override fun addPremises(premises: List<LoyaltyPremise>, tag: String) {
        navigator.navigate(JalreVoScreen(true, premises, tag))
    }

}
