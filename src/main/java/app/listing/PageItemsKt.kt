package app.listing

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * Appends one loaded page to the end of the list.
 */
fun ItemAdapter<GenericItem>.submitPageItems(items: List<GenericItem>) {
    add(items)
}
