/*
 * Summarizes a discount, with an optional logo and a color stored as an Int.
 */
package com.beldevia.data.model.domain.providedservice

data class Discount(
    val id: String,
    val name: String,
    val amount: String,
    val logo: String?,
    val color: Int
)
