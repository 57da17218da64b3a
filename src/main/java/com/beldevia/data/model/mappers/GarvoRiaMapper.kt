/*
 * Copies a network GarvoRiaNt into a domain GarvoRia, passing credentials, host, sync delay and
 * retry settings through unchanged.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.intercom_tablet.GarvoRia
import com.beldevia.data.model.network.lorratec_tablet.GarvoRiaNt

fun GarvoRiaNt.toDomain(): GarvoRia = GarvoRia(
    login = login,
    password = password,
    host = host,
    syncDelay = syncDelay,
    retryCount = retryCount,
    retryDelay = retryDelay
)
