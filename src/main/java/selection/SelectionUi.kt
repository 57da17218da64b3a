/*
 * Holds either groups of items or one flat item list, and the utilities handle both.
 */
package selection

sealed class SelectionUi {
    data class GroupedList(
        val groups: List<SelectionGroupUi>
    ) : SelectionUi()

    data class SelectionList(
        val items: List<SelectionScreenItemUi>
    ) : SelectionUi()
}
