/*
 * Pairs the selected floor, null when none, with the list of floors.
 */
package app.floors2

data class FloorsState(
    val currentFloor: FloorInfo?,
    val floors: List<FloorInfo>
)
