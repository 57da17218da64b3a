/*
 * Turns a CounterInfoState into the list rows for the history list: an optional header row
 * followed by one row per value, each picked as a single or double variant by whether it has a
 * second tariff.
 */
package app.counter.info

import app.counterinfo.CounterInfoDoubleValueItem
import app.counterinfo.CounterInfoHeaderDoubleItem
import app.counterinfo.CounterInfoHeaderSingleItem
import app.counterinfo.CounterInfoSingleValueItem
import app.listing.ItemBuilder
import com.mikepenz.fastadapter.GenericItem

class CounterInfoItemsBuilder : ItemBuilder<Any?>() {

    fun createItems(data: CounterInfoState): List<GenericItem> {
        val items = mutableListOf<GenericItem>()
        // add header
        data.valuesHeader?.takeIf { data.values.isNotEmpty() }?.also {
            if (it.tariff2 != null) {
                items.add(CounterInfoHeaderDoubleItem(it))
            } else {
                items.add(CounterInfoHeaderSingleItem(it))
            }
        }
        // add values
        items.addAll(data.values.map {
            if (it.tariff2 != null) {
                CounterInfoDoubleValueItem(it)
            } else {
                CounterInfoSingleValueItem(it)
            }
        })

        return items
    }

    override fun loadItems(data: Any?): List<GenericItem> {
        // Any other type, or null, makes this cast throw.
        return createItems(data as CounterInfoState)
    }
}
