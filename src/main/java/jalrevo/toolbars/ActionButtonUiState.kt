/*
 * Pairs an integer id with the click callback for one action button.
 */
package jalrevo.toolbars

data class ActionButtonUiState(
    val id: Int,
    val onClick: () -> Unit
)
