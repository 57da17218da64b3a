/*
 * Named discount group with an id and a non-null list of discounts.
 */
package com.beldevia.data.model.domain.providedservice

data class DiscountGroup(
    val id: String,
    val name: String,
    val discounts: List<Discount>,
)
