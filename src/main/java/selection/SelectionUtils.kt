/*
 * Builds UI models from selection data, then makes new immutable copies of them for filtering,
 * toggling and clearing, and answers queries over selected and filtered items. Each function
 * branches on the two SelectionUi shapes and treats grouped items as one flattened list. Here
 * filtered = true means the item matches the search text.
 */
package selection

import com.beldevia.data.model.domain.selection.SelectionData

// Marks every item whose value contains the filter text (case-insensitive) as filtered;
// a group is filtered when at least one of its items matches.
fun SelectionUi.filterItems(filterValue: String): SelectionUi {
    // An empty filter matches every item, since any string contains the empty string; for example,
    // filter "ab" marks "Abc" true and "xyz" false.
    return when (this) {
        is SelectionUi.GroupedList -> copy(groups = groups.map { group ->
            group.copy(
                items = group.items.map { item ->
                    val isValid = item.value.lowercase()
                        .contains(filterValue.lowercase())
                    item.copy(
                        filtered = isValid
                    )
                },
                filtered = group.items.any {
                    // This repeats the same match on the original items, so a group whose items
                    // all fail to match becomes false.
                    it.value.lowercase()
                        .contains(filterValue.lowercase())
                }
            )
        })

        is SelectionUi.SelectionList -> copy(items = items.map {
            val isValid = it.value.lowercase()
                .contains(filterValue.lowercase())
            it.copy(
                filtered = isValid
            )
        })
    }
}

/**
 * This is also true when there are no items, since none holds on an empty list.
 */
fun SelectionUi.isNothingSelected(): Boolean {
    return when (this) {
        is SelectionUi.GroupedList -> groups.flatMap { it.items }.none(SelectionScreenItemUi::selected)
        is SelectionUi.SelectionList -> items.none(SelectionScreenItemUi::selected)
    }
}

/**
 * This is true when no item matches the current filter, and also when there are no items.
 */
fun SelectionUi.isNothingFiltered(): Boolean {
    return when (this) {
        is SelectionUi.GroupedList -> groups.flatMap { it.items }.none(SelectionScreenItemUi::filtered)
        is SelectionUi.SelectionList -> items.none(SelectionScreenItemUi::filtered)
    }
}

/**
 * Only the selected flags are reset; filter flags and groups keep their values.
 */
fun SelectionUi.clearSelection(): SelectionUi {
    return when (this) {
        is SelectionUi.GroupedList -> copy(
            groups = groups.map { group ->
                group.copy(
                    items = group.items.map { item ->
                        item.copy(selected = false)
                    }
                )
            }
        )

        is SelectionUi.SelectionList -> copy(items = items.map { item -> item.copy(selected = false) })
    }
}

// Toggles the item with the given id; in single selection mode every other item is deselected.
fun SelectionUi.toggleSelection(value: String, isMultiSelection: Boolean): SelectionUi {
    return when (this) {
        is SelectionUi.GroupedList -> copy(groups = groups.map { group ->
            group.copy(items = group.items.map { item ->
                when {
                    // Toggling an item that is already selected deselects it, so single mode can
                    // end with nothing selected: with a selected and b not, toggling b gives a
                    // false and b true, and toggling b again leaves both false.
                    item.id == value -> item.copy(selected = !item.selected)
                    !isMultiSelection -> item.copy(selected = false)
                    else -> item
                }

            })
        })

        is SelectionUi.SelectionList -> copy(items = items.map { item ->
            when {
                // The same rules apply here as in the grouped branch.
                item.id == value -> item.copy(selected = !item.selected)
                !isMultiSelection -> item.copy(selected = false)
                else -> item
            }
        })
    }
}

/**
 * Ids come out in list order, group by group, and duplicates are kept.
 */
fun SelectionUi.selectedIds(): List<String> {
    return when (this) {
        is SelectionUi.GroupedList -> groups
            .flatMap { it.items.filter(SelectionScreenItemUi::selected).map(SelectionScreenItemUi::id) }

        is SelectionUi.SelectionList -> items
            .filter(SelectionScreenItemUi::selected)
            .map(SelectionScreenItemUi::id)
    }
}

/**
 * Every item and group starts as matching, an item is marked selected when its id is in
 * selectedItems, and ids found in no item are ignored.
 */
fun SelectionData.toSelectionUi(selectedItems: List<String>): SelectionUi {
    return when (this) {
        is SelectionData.GroupedList -> SelectionUi.GroupedList(groups = groups.filter {
            // Groups with no items are dropped before mapping.
            it.items.isNotEmpty()
        }
            .map {
                SelectionGroupUi(
                    id = it.id,
                    value = it.value,
                    items = it.items.map { SelectionScreenItemUi(it.id, it.value, selectedItems.contains(it.id), true) },
                    filtered = true
                )
            })

        is SelectionData.SelectionList -> SelectionUi.SelectionList(items = items.map {
            SelectionScreenItemUi(
                it.id,
                it.value,
                selectedItems.contains(it.id),
                true
            )
        })
    }
}
