/*
 * Bills screen state: only isLoading is required, and the rest default to zero balance, no pay-all
 * and no groups.
 */
package app.loyalty.bills

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayPremiseGroup
import java.math.BigDecimal

data class BillsScreenState(
    val isLoading: Boolean,
    val balance: BigDecimal = BigDecimal.ZERO,
    val canPayAll: Boolean = false,
    val items: List<PayPremiseGroup> = emptyList(),
)
