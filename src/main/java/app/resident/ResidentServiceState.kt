/*
 * Combines service and debt data, both starting as loading with no value.
 */
package app.resident

data class ResidentServiceState(
    val serviceData: ServiceData = ServiceData(true, null),
    val debtData: DebtData = DebtData(true, null)
)
