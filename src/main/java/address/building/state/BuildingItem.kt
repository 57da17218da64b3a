/*
 * Immutable row model pairing position and identifier with display text and selection.
 */
package address.building.state

data class BuildingItem(
    val index: Int,
    val id: String,
    val text: String,
    val isSelected: Boolean
)
