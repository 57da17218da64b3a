/*
 * Data class pairing a device name with two code strings as a TransportModel subtype.
 */
package com.valnovel.transport.sources.transports.models

import androidx.annotation.Keep

@Keep
data class BleRayonicsCylinderTransportModel(
    val deviceName: String,
    val registerCode: String,
    val ivCode: String,
): TransportModel()
