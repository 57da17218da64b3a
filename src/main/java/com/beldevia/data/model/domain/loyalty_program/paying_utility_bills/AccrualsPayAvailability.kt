/*
 * Pairs a flag saying whether paying is allowed with an amount.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

data class AccrualsPayAvailability(
    val isAvailable: Boolean,
    val amount: Float
)
