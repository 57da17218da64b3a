/*
 * Holds an address with its balance and debt as float amounts.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

data class PayDetails(
    val address: String,
    val balance: Float,
    val debt: Float
)
