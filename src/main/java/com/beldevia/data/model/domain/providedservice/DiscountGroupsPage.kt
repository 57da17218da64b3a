/*
 * Holds one page of discount groups; nextPage is null when no next page number is given.
 */
package com.beldevia.data.model.domain.providedservice

data class DiscountGroupsPage(
    val groups: List<DiscountGroup>,
    val nextPage: Int?,
)
