/*
 * Pairs a lock's state with the transport type of its connection.
 */
package com.valnovel.communication.locks.sources.models

import androidx.annotation.Keep
import com.valnovel.transport.sources.transports.models.DeviceTransportType

@Keep
data class LockDeviceBleState(
    val lockBleState: LockDeviceState,
    val lockBleTypeConnection: DeviceTransportType
)
