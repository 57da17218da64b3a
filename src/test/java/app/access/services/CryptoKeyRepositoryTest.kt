package app.access.services

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.SmartHomeApi
import app.db.migrations.StagedWork
import app.keyless.SolmeTiaPrefs
import com.beldevia.data.model.db.CryptoKeyDb
import com.beldevia.data.model.db.CryptoKeyWithTransportAndRestrictions
import com.beldevia.data.model.db.RestrictionDb
import com.beldevia.data.model.db.TransportDb
import com.beldevia.data.model.network.keyless_access.UserProfileNt
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** When a full key update asks the server again, read off the sync times kept in SolmeTiaPrefs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CryptoKeyRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private class Api(var fail: Boolean = false) : SmartHomeApi {
        val phones = mutableListOf<String>()
        override suspend fun getSmartAirKeys(phone: String): UserProfileNt {
            phones += phone
            if (fail) throw IOException("offline")
            return UserProfileNt(emptyList(), emptyList())
        }
        override suspend fun getMainDevices(premiseId: String) = error("unused")
        override suspend fun renameSmartDevice(premiseId: String, serialNumber: String, name: String) = error("unused")
        override suspend fun getDeviceInfo(premiseId: String, serialNumber: String) = error("unused")
        override suspend fun sendSignal(premiseId: String, serialNumber: String, signalName: String, state: String) =
            error("unused")
        override fun sendDeviceAction(premiseId: String, action: String) = error("unused")
    }

    private class Keys : StagedWork() {
        override suspend fun prepare() = Unit
        override suspend fun validate() = Unit
        override suspend fun deleteCryptoKeys() = Unit
        override suspend fun getCryptoKeys() = emptyList<CryptoKeyWithTransportAndRestrictions>()
        override suspend fun handleFirst(cryptoKeys: List<CryptoKeyDb>) = Unit
        override suspend fun handleSecond(transports: List<TransportDb>) = Unit
        override suspend fun handleThird(restrictions: List<RestrictionDb>) = Unit
    }

    @Test
    fun fullUpdateAsksOnFirstSyncThenWaitsUnlessForcedAndRecordsTheOutcome() = runBlocking {
        val storage = SolmeTiaPrefs(context).apply { clearPrefs() }
        val api = Api()
        val repository = CryptoKeyRepository(context, api, Keys(), storage)

        repository.updateKeys("+70000000000", isFullUpdate = true, force = false)
        assertEquals(1, api.phones.size)
        assertTrue(storage.isLastSyncSuccessful())
        assertTrue(storage.getLastSyncSuccessTime() > 0)

        // synced a moment ago: no new request
        repository.updateKeys("+70000000000", isFullUpdate = true, force = false)
        assertEquals(1, api.phones.size)

        // forced: asked again; a failure is recorded and keeps the keys' access on
        api.fail = true
        repository.updateKeys("+70000000000", isFullUpdate = true, force = true)
        assertEquals(2, api.phones.size)
        assertFalse(storage.isLastSyncSuccessful())
        assertTrue(storage.isSolmeTiaEnabled())
    }
}
