/*
 * Wraps a list of PremiseAccrual entries in a single request object.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

data class PayAllPremisesAccrualsRequest(
    val premises: List<PremiseAccrual>
)
