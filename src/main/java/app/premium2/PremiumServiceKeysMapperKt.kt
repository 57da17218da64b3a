/*
 * Reduces a network service to its key fields, copying the id and converting the service type to
 * its domain form.
 */
package app.premium2

import com.beldevia.data.model.mappers.services_common.toDomain
import com.beldevia.feature.screens.main.premium.data.model.network.ServiceNt

fun ServiceNt.toPremiumServiceKeys(): PremiumServiceKeys {
    return PremiumServiceKeys(
        id = this.id,
        serviceType = this.serviceType.toDomain()
    )
}
