/*
 * Copies id and name of an AcceptanceTypeNt into a domain AcceptanceType.
 */
package com.beldevia.data.model.mappers.acceptanceservice

import com.beldevia.data.model.domain.acceptanceservice.AcceptanceType
import com.beldevia.data.model.network.acceptanceservice.AcceptanceTypeNt

fun AcceptanceTypeNt.toDomain() = AcceptanceType(
    id,
    name,
)
