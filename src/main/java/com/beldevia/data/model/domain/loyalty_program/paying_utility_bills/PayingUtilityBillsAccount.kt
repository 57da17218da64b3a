/*
 * Holds an account's id and number, both kept as strings.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

data class PayingUtilityBillsAccount(
    val id: String,
    val number: String
)
