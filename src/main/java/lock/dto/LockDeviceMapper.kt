/*
 * Maps a lock device and its current state to a StatusEntry. Only Opened and Closed have matching
 * states, and every other state becomes DISCONNECTED.
 */
package lock.dto

import app.crypto.ConnectionState
import app.crypto.StatusEntry
import com.valnovel.app.private_.LockDevice
import com.valnovel.communication.locks.sources.models.LockDeviceState

fun LockDevice.toSummary(state: LockDeviceState) = StatusEntry(
    id = id.toString(),
    name = title,
    statusType = state.toLockState()
)

fun LockDeviceState.toLockState() = when (this) {
    LockDeviceState.Opened -> ConnectionState.OPEN
    LockDeviceState.Closed -> ConnectionState.CLOSED
    else -> ConnectionState.DISCONNECTED
}
