package com.valnovel.communication.locks.sources.monitors

import com.valnovel.app.private_.model.CryptoKeyModel
import com.valnovel.app.private_.network.contracts.keys.CryptoKeyDto
import com.valnovel.communication.locks.sources.models.Device
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/** The lock SDK's distance monitor: which devices it keeps tracking as the scanned device list changes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DistanceMonitorTest {

    private fun device(): Device {
        val dto = CryptoKeyDto().apply {
            id = UUID.randomUUID().toString()
            title = "Entrance 1"
            lock.id = "lock-1"
        }
        return Device(CryptoKeyModel(dto))
    }

    @Test
    fun `a device gone from the list is no longer offered as the nearest`() {
        val monitor = DistanceMonitor()
        monitor.start()
        val entrance = device()

        monitor.update(listOf(entrance))
        monitor.update(emptyList())

        assertNull(monitor.getNearest())
        assertNull(monitor.getNearestOf(listOf(entrance.id)))
    }
}
