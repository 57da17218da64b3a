/*
 * Names a requested service by id and name, tied to its service type.
 */
package com.beldevia.data.model.domain.requests

import com.beldevia.data.model.domain.providedservice.ServiceType

data class RequestService(val id: String, val name: String, val serviceType: ServiceType)
