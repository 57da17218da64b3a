/*
 * Turns a list of payment method data into list items, one per entry and in the same order, all
 * sharing one click callback.
 */
package payments.methods

import app.listing.ItemBuilder
import app.payments.PaymentMethodData

class PaymentMethodMapper(
    private val onItemClicked: (PaymentMethodData) -> Unit
) : ItemBuilder<Any?>() {
    override fun loadItems(item: Any?): List<*> = mapItems(item as List<PaymentMethodData>)

    fun mapItems(data: List<PaymentMethodData>): List<PaymentMethodItem> {
        return data.map { item ->
            PaymentMethodItem(data = item, doOnCLick = onItemClicked)
        }
    }
}
