/*
 * Turns a checklist and its selection into list items: one checkbox per element in order, followed
 * by a single button.
 */
package acceptance.checklist

import app.acceptance.AcceptanceButtonItem
import app.acceptance.AcceptanceCheckboxItem
import app.listing.ItemBuilder

class ChecklistItemListMapper : ItemBuilder<Any?>() {

    override fun loadItems(data: Any?): List<Any> {
        // The input must be an AcceptanceChecklistWithSelection; any other value, including null,
        // makes the cast throw.
        return mapToItems(data as AcceptanceChecklistWithSelection)
    }

    fun mapToItems(data: AcceptanceChecklistWithSelection): List<Any> {
        val items = mutableListOf<Any>()
        val count = data.selections.ids.size
        val checkboxes = data.checklist.elements.map { element ->
            AcceptanceCheckboxItem(
                title = element.name,
                description = element.description,
                parentId = element.id,
                checked = data.selections.ids.contains(element.id)
            )
        }

        items.addAll(checkboxes)
        // The button is enabled only when the number of selected ids equals the checklist's count;
        // for example, 3 of 3 enables it and 2 of 3 disables it.
        items.add(AcceptanceButtonItem(enabled = count == data.checklist.count))

        return items
    }

}
