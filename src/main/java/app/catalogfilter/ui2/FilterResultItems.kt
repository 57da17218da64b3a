package app.catalogfilter.ui2

import app.search.filter.FilterItem
import filter.FilterKey
import filter.FilterSpec

/**
 * The filter's items with what the server's facets still offer for the current filter: a choice item
 * offers only the choices the facets name (all of them when the facets say nothing of it), a range item
 * takes the facets' bounds as its base range.
 */
internal fun withItems(
    items: Map<FilterKey, FilterItem>,
    facets: Map<FilterKey, FilterSpec>,
): Map<FilterKey, FilterItem> = items.mapValues { (key, item) ->
    val facet = facets[key]
    val offered = (facet as? FilterSpec.ChoiceSpec)?.choiceList?.map { it.value }
    when {
        facet is FilterSpec.RangeSpec && item is FilterItem.RangeItem -> item.copy(baseRange = facet.range)
        offered == null -> item
        item is FilterItem.ChipsItem -> item.copy(choiceList = item.fullList.filter { it.value in offered })
        item is FilterItem.SelectionItem -> item.copy(choiceList = item.fullList.filter { it.value in offered })
        item is FilterItem.SwitchItem -> item.copy(choiceList = item.fullList.filter { it.value in offered })
        else -> item
    }
}

/**
 * The range the row's edited text gives (digits only, so "1 500 000" reads as 1500000; blank is no
 * bound), or null when it is the range already applied.
 */
internal fun FilterItem.RangeItem.toRange(): filter.Range? {
    fun read(text: String?) = text?.filter { it.isDigit() }?.toIntOrNull()
    return filter.Range(read(rangeUi.min), read(rangeUi.max)).takeIf { it != range }
}

/**
 * A scope under the parent's job: cancelling it stops only what was started in it.
 */
internal fun createScope(parent: kotlinx.coroutines.CoroutineScope): kotlinx.coroutines.CoroutineScope =
    kotlinx.coroutines.CoroutineScope(parent.coroutineContext + kotlinx.coroutines.SupervisorJob(parent.coroutineContext[kotlinx.coroutines.Job]))
