/*
 * Ties a service id to its ServiceType, with a name that may be null.
 */
package com.beldevia.data.model.domain.news

import com.beldevia.data.model.domain.providedservice.ServiceType

data class BoundedService(
    val id: String,
    val type: ServiceType,
    val name: String?,
)
