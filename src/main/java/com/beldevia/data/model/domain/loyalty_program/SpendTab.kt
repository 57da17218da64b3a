/*
 * Nests an AccountPayment record alongside a non-null buyPremiseService string.
 */
package com.beldevia.data.model.domain.loyalty_program

data class SpendTab(
    val accountPayment: AccountPayment,
    val buyPremiseService: String,
)
