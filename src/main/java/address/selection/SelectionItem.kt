package address.selection

/**
 * One choice of a selection list: the id that comes back when it is picked, and its title.
 */
data class SelectionItem(
    val id: String,
    val title: String,
)
