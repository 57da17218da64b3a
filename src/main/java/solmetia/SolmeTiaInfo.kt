/*
 * Screen state that the mapper turns into list rows.
 */
package solmetia

data class SolmeTiaInfo(
    val enabled: Boolean,
    val serviceIsDown: Boolean,
    val serviceBle: ServiceStatusUi,
    val serviceGps: ServiceStatusUi,
    val objectStatuses: List<ObjectStatusUi>
)
