/*
 * Copies the two availability flags, hasLorratec and hasBle, unchanged from the network model into
 * the domain model.
 */
package com.beldevia.data.model.mappers.service

import com.beldevia.data.model.domain.services_page.AvailableUserServices
import com.beldevia.data.model.network.service.AvailableUserServicesNt

fun AvailableUserServicesNt.toDomain(): AvailableUserServices {
    return AvailableUserServices(
        hasLorratec = hasLorratec,
        hasBle = hasBle
    )
}
