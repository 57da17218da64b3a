/*
 * Holds one page of discounts, a nullable next page number and a count.
 */
package com.beldevia.data.model.domain.providedservice

data class DiscountsPage(
  val discounts: List<Discount>,
  val nextPage: Int?,
  val count: Int
)
