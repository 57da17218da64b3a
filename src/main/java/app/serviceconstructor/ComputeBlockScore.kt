/*
 * Produces a float total for a service and its current selections by delegating to
 * ServiceCalculator.totalPrice.
 */
package app.serviceconstructor

import app.service.selection.ServiceSelectionData
import com.beldevia.data.model.domain.providedservice.ServiceWithBlockHierarchy

private class ComputeBlockScore {
    suspend operator fun invoke(
        service: ServiceWithBlockHierarchy?,
        selections: ServiceSelectionData
    ): Float {
        // Throws if service is null.
        return ServiceCalculator.totalPrice(service!!, selections.selections)
    }
}
