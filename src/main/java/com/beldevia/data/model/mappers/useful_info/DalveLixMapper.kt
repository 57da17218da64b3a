/*
 * Turns a premise ServicesGroup into DalveLixData: the group name becomes the title, and each
 * Service is converted in list order by toDalveLixService, which copies name, type, id and icon.
 */
package com.beldevia.data.model.mappers.useful_info

import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import com.beldevia.data.model.domain.useful_info.DalveLixData
import com.beldevia.data.model.domain.useful_info.DalveLixService

fun ServicesGroup.toDalveLixData() = DalveLixData(
    title = this.name,
    services = this.services.map { it.toDalveLixService() }
)

fun Service.toDalveLixService() = DalveLixService(
    name = this.name,
    type = this.type,
    id = this.id,
    icon = this.icon
)
