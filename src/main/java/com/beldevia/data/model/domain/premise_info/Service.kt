/*
 * One service with an id, a name, a nullable icon and a ServiceType.
 */
package com.beldevia.data.model.domain.premise_info

import com.beldevia.data.model.domain.providedservice.ServiceType

data class Service(
    val id: String,
    val name: String,
    val type: ServiceType,
    val icon: String?
)
