/*
 * Maps WelbeTiaNt to WelbeTia, flattening the nested service to its id.
 */
package com.beldevia.data.model.mappers.acceptanceservice

import com.beldevia.data.model.domain.acceptanceservice.WelbeTia
import com.beldevia.data.model.network.acceptanceservice.WelbeTiaNt

fun WelbeTiaNt.toDomain() = WelbeTia(
    title,
    description,
    service.id,
    acceptText,
)
