package app.results

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise

/**
 * Navigation of this feature; app.navigation2.PremiseNavigator implements it.
 */
interface PremiseRouter {
    fun openCancel()

    fun openPremise(premise: LoyaltyPremise, tag: String)

    fun openPremises(premises: List<LoyaltyPremise>, tag: String)
}
