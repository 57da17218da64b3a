/*
 * Copies the title and value of a network company requisite into the domain CompanyRequisite.
 */
package com.beldevia.data.model.mappers.company_reqisites

import com.beldevia.data.model.domain.company_requisites.CompanyRequisite
import com.beldevia.data.model.network.company_requisites.CompanyRequisiteNt

fun CompanyRequisiteNt.toDomain() = CompanyRequisite(
    title = title,
    value = value
)
