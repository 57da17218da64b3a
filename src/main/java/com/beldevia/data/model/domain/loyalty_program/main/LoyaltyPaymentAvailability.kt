/*
 * Holds two flags, isActive and isBuilder, plus a text string describing loyalty payment
 * availability.
 */
package com.beldevia.data.model.domain.loyalty_program.main

data class LoyaltyPaymentAvailability(
    val isActive: Boolean,
    val isBuilder: Boolean,
    val text: String
)
