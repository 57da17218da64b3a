/*
 * Groups a list of promo codes under a single title string.
 */
package com.beldevia.data.model.domain.loyalty_program.codes_history

data class PromoCodeGroup(
    val title: String,
    val codes: List<PromoCode>
)
