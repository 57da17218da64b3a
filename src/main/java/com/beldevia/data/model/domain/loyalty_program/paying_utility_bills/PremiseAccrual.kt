/*
 * Pairs a premise identifier with a BigDecimal accrual amount.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

import java.math.BigDecimal

data class PremiseAccrual(
    val premiseId: String,
    val amount: BigDecimal
)
