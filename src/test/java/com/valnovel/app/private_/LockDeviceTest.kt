package com.valnovel.app.private_

import com.valnovel.app.private_.model.CryptoKeyModel
import com.valnovel.app.private_.network.contracts.keys.CryptoKeyDto
import com.valnovel.communication.locks.sources.models.LockDeviceBleState
import com.valnovel.communication.locks.sources.models.LockDeviceState
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/** The SDK's lock device (the tree's own LockDevice over its CryptoKeyModel): the state rules the keys list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class LockDeviceTest {

    private fun lock(): LockDevice {
        val dto = CryptoKeyDto().apply {
            id = UUID.randomUUID().toString()
            title = "Entrance 1"
            lock.id = "lock-1"
        }
        return LockDevice(CryptoKeyModel(dto))
    }

    private fun state(s: LockDeviceState) = LockDeviceBleState(s, DeviceTransportType.Central)

    @Test
    fun `a lock starts unavailable, opened and closed open the session, and the flow follows`() = runBlocking {
        val device = lock()
        assertEquals("Entrance 1", device.title)
        assertEquals(LockDeviceState.Unavailable, device.state)
        assertFalse(device.isSessionOpened)

        device.setState(state(LockDeviceState.Opened))
        assertTrue(device.isSessionOpened)
        withTimeout(10_000) { device.stateChanged.first { it.lockBleState == LockDeviceState.Opened } }

        device.setState(state(LockDeviceState.Unauthorized))
        assertFalse(device.isSessionOpened)
    }

    @Test
    fun `a connecting lock is not set back to merely in sight`() {
        val device = lock()
        device.setState(state(LockDeviceState.Connecting))
        device.setState(state(LockDeviceState.Insight))
        assertEquals(LockDeviceState.Connecting, device.state)
        assertFalse(device.isSessionOpened)
    }
}
