/*
 * Wraps the selection map with a counter. nextVersion swaps in a new map and raises the version by
 * one, for example from 0 to 1.
 */
package app.service.selection

data class ServiceSelectionData(
    val selections: Map<String, ServiceSelection>,
    val version: Int = 0,
) {
    fun nextVersion(selections: Map<String, ServiceSelection>): ServiceSelectionData = ServiceSelectionData(
        selections = selections,
        version = version + 1
    )
}
