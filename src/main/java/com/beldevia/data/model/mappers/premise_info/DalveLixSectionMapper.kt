/*
 * Maps a section response into domain data, converting each services group and every service in it
 * while keeping their order. Nullable icons become a nullable url, and telephoneDirectory is
 * passed through unchanged.
 */
package com.beldevia.data.model.mappers.premise_info

import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import com.beldevia.data.model.domain.premise_info.DalveLixSectionData
import com.beldevia.data.model.mappers.service.toDomain
import com.beldevia.data.model.network.premise_info.ServiceNt
import com.beldevia.data.model.network.premise_info.ServicesGroupNt
import com.beldevia.data.model.network.premise_info.DalveLixSectionDataNt

fun DalveLixSectionDataNt.toDomain() = DalveLixSectionData(
    companyId = companyId,
    telephoneDirectory = telephoneDirectory,
    servicesGroups = servicesGroups.map { it.toDomain() }
)

fun ServicesGroupNt.toDomain(): ServicesGroup = ServicesGroup(
    name = name,
    icon = icon?.url,
    services = services.map { it.toDomain() }
)

fun ServiceNt.toDomain(): Service = Service(
    id = id,
    name = name,
    type = type.toDomain(),
    icon = icon?.url
)
