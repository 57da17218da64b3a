/*
 * Screen state for the renovation constructor, starting in loading with no site or prices.
 */
package app.renovation

import app.premise.PremisePrices

data class RenovationConstructorState(
    val isLoading: Boolean = true,
    val site: String? = null,
    val prices: PremisePrices? = null,
    val modalScreenIsOpen: Boolean = false
)
