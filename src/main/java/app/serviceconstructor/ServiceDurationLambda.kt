/*
 * For services that require an employee, pairs the maximum total time (120 when unset) with the
 * calculated work time; otherwise returns null.
 */
package app.serviceconstructor

import app.service.selection.ServiceSelectionData
import com.beldevia.data.model.domain.providedservice.ServiceWithBlockHierarchy

fun serviceDurationLambda(service: ServiceWithBlockHierarchy, selections: ServiceSelectionData): EmployeeDuration? {
    return if (service.ticketInfo.isEmployeeRequired) {
        EmployeeDuration(
            service.ticketInfo.maxTotalTime ?: 120,
            ServiceCalculator.totalWorkTime(service, selections.selections)
        )
    } else {
        null
    }
}
