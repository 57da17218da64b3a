package solmetia

import app.access.services.SolmeTiaRepository
import app.config.SolmeTiaManager.Companion.mapToDomain
import app.keyless.SolmeTiaStorage
import app.keyless2.SolmeTiaController
import com.valnovel.ValnoVelSdk
import com.valnovel.app.public_api.SmartDevKit
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.awaitUntil
import android.os.Looper
import app.zenrevio.BleTab
import navigation4.RootNavigator
import org.robolectric.Shadows.shadowOf

/**
 * The BLE keys from App's Koin graph: the keys the stand-in server gives are stored, the lock controller starts the
 * vendor SDK of the tree and hands it the keys with their settings; the keys list shows
 * them, and with no lock in range (the Bluetooth stand-in finds none) none is open or closed.
 */
@RunWith(RobolectricTestRunner::class)
class KeylessSdkKeysTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theKeysRunThroughTheLockSdkAndNoLockAnswers() = runBlocking {
        val koin = GlobalContext.get()
        val keys = koin.get<SolmeTiaRepository>()
        keys.updateKeys("+70001112233", true, true)
        val stored = keys.getCryptoKeysFromDatabase()
        assertEquals(listOf("Entrance 1", "Parking gate"), stored.map { it.title }.sorted())
        assertTrue(server.requests.any { it.path.startsWith("/smart_air_keys/get_keys") })

        val controller = koin.get<SolmeTiaController>()
        controller.initController()
        assertTrue(ValnoVelSdk.getInstance().isInitalised())

        controller.addCryptoKeys(stored.map { it.mapToDomain() })
        val locks = SmartDevKit.getInstance().locksWorker
        val gate = stored.first { it.title == "Parking gate" }.id
        awaitUntil { locks.getLock(UUID.fromString(gate)) != null }
        assertEquals("Parking gate", locks.getLock(UUID.fromString(gate))!!.title)
        // the gate's key asks to stay open nearby, but its restrictions don't allow it: the SDK keeps it off
        assertFalse(locks.getLock(UUID.fromString(gate))!!.settings.keepOpenedWhileStayingNear)

        koin.get<SolmeTiaStorage>().setSolmeTiaEnabled(true)
        val list = koin.get<SolmeTiaViewModel>()
        awaitUntil { list.state.value?.objectStatuses?.size == 2 }
        assertEquals(setOf(KeyStatusType.DISCONNECTED), list.state.value!!.objectStatuses.map { it.statusType }.toSet())

        // The keys page (Settings → keyless access) shows the switch and both keys by name.
        val page = ScreenActivity(koin.get())
        try {
            koin.get<RootNavigator>().replaceScreen(BleTab())
            awaitUntil(step = { shadowOf(Looper.getMainLooper()).idle() }, what = "the keys on the page") {
                page.textShown("Entrance 1") && page.textShown("Parking gate")
            }
            assertTrue(page.textShown("Бесключевой доступ") && page.textShown("Keyless access") && page.textShown("Your keys") && page.textShown("Bluetooth"))
        } finally {
            page.close()
        }
    }
}
