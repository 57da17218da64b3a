/*
 * Defines the closed set of user actions the catalog filter emits: chip clicks, show-all and
 * reset, range changes, selection delete, show-all and clear, and switch clicks. Because the class
 * is sealed, a when over these events can be exhaustive.
 */
package app.search.filter

import filter.Choice
import filter.FilterKey

sealed class CatalogFilterEvent{

    data class ChipsClickEvent(
        val item: FilterItem.ChipsItem,
        val choice: Choice
    ) : CatalogFilterEvent()

    data class ChipsShowAllEvent(
        val item: FilterItem.ChipsItem
    ) : CatalogFilterEvent()

    data class RangeChangeEvent(
        val type : FilterKey
    ) : CatalogFilterEvent()

    /**
     * Both bounds default to null, so one event can carry only the edited side.
     */
    data class RangeUiChangeEvent(
        val item: FilterItem.RangeItem,
        val min : String? = null,
        val max : String? = null
    ) : CatalogFilterEvent()

    object ChipsResetEvent : CatalogFilterEvent()

    data class SelectionDeleteEvent(
        val item: FilterItem.SelectionItem
    ) : CatalogFilterEvent()

    data class SelectionShowAllEvent(
        val item: FilterItem.SelectionItem
    ) : CatalogFilterEvent()

    object SelectionClearEvent : CatalogFilterEvent()

    data class SwitchClickEvent(
        val item: FilterItem.SwitchItem,
        val choice: Choice
    ) : CatalogFilterEvent()
}
