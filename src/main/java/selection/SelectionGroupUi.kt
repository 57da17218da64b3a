/*
 * A named group of selection items and its filter-match flag.
 */
package selection

data class SelectionGroupUi(
    val id: String,
    val value: String,
    val items: List<SelectionScreenItemUi>,
    val filtered: Boolean
)
