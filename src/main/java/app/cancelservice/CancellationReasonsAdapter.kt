/*
 * Turns each cancellation reason, in list order, into a CancelReasonServiceItem that shares one
 * click callback; an empty list gives no items.
 */
package app.cancelservice

import app.listing.ItemBuilder

class CancellationReasonsAdapter(private val doOnClick: (CancellationReasonItem) -> Unit) :
  ItemBuilder<List<CancellationReasonItem>>() {

  override fun loadItems(data: List<CancellationReasonItem>): List<CancelReasonServiceItem> {
    return data.map { reason ->
      CancelReasonServiceItem(
        reason,
        doOnClick,
      )
    }
  }
}
