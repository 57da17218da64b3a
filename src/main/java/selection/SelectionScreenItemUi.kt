/*
 * One selectable entry: its id, label, selected state and filter-match flag.
 */
package selection

data class SelectionScreenItemUi(
    val id: String,
    val value: String,
    val selected: Boolean,
    val filtered: Boolean
)
