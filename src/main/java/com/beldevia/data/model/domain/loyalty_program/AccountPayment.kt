/*
 * Pairs a non-null text with a Boolean isActive flag as a value object.
 */
package com.beldevia.data.model.domain.loyalty_program

data class AccountPayment(
    val text: String,
    val isActive: Boolean,
)
