// Stand-in for the vendor SDK's lock device (com.valnovel, see ValnoVelSdk.kt beside it): a lock the SDK found in
// Bluetooth range, with the members the app reads. The stand-in SDK finds none.
package com.valnovel.app.private_

import com.valnovel.communication.locks.sources.models.LockDeviceBleState
import com.valnovel.communication.locks.sources.models.LockDeviceState
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

class LockDevice(
    val id: UUID,
    val title: String,
    val stateChanged: StateFlow<LockDeviceBleState>,
) {
    val state: LockDeviceState? get() = stateChanged.value.lockBleState
}
