/*
 * Holds the summed amount and address groups for multi-premise payment.
 */
package app.melnetro.state

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayPremiseGroup

data class MultiPayState(
    val total: Float,
    val groups: List<PayPremiseGroup>
)
