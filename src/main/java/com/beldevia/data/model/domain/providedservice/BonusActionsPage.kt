/*
 * Holds one page of bonus actions, with a hasNext flag for paging.
 */
package com.beldevia.data.model.domain.providedservice

data class BonusActionsPage(
    val hasNext: Boolean,
    val actions: List<BonusAction>
)
