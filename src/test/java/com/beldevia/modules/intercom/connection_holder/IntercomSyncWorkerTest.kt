package com.beldevia.modules.intercom.connection_holder

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.account.repository.AccountRepository
import app.garvoria.GarvoRiaStore
import app.intercom.sync.CallSession
import app.telratro.di.getModules
import com.beldevia.data.model.domain.intercom_tablet.GarvoRia
import com.beldevia.strana_android.ManifestProviders
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.SeedServer
import testing.awaitUntil

/**
 * The intercom tablet's settings sync (the tablet build's modules on App's Koin graph, against the
 * stand-in server): the scheduler's job runs IntercomSyncWorker, which fetches the premise's tablet
 * settings and stores them; without a selected premise the job fails and nothing is stored.
 */
@RunWith(RobolectricTestRunner::class)
class IntercomSyncWorkerTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    /** Robolectric has no Android Keystore, which the tablet's encrypted settings file needs: kept in memory here. */
    private class MemoryStore : GarvoRiaStore {
        var saved: GarvoRia? = null
        override fun save(settings: GarvoRia) { saved = settings }
        override fun clear() { saved = null }
        override fun getSettings(): GarvoRia? = saved
        override fun getRevision(): Int = saved?.retryCount ?: 5
        override fun getUpdatedAt(): Long = saved?.syncDelay ?: 86400
        override fun getExpiresAt(): Long = saved?.retryDelay ?: 5000
    }

    private val app = ApplicationProvider.getApplicationContext<Application>().also { ManifestProviders.install(it) }
    private val koin get() = GlobalContext.get()
    private val store = MemoryStore()

    @Before
    fun tabletBuild() {
        loadKoinModules(getModules(featureOn = true) + module { single<GarvoRiaStore> { store } })
        // the job's constraints: a validated network and a battery that is not low
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
        )
    }

    @After
    fun tearDown() = stopKoin()

    private fun firstSyncRun(): WorkInfo {
        val work = WorkManager.getInstance(app)
        awaitUntil { work.getWorkInfosForUniqueWork("strana_tablet_sync_work").get().any { it.state.isFinished } }
        return work.getWorkInfosForUniqueWork("strana_tablet_sync_work").get().first { it.state.isFinished }
    }

    @Test
    fun theSyncJobFetchesAndStoresTheTabletSettings() {
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        koin.get<CallSession>().enqueueSync(0)

        assertEquals(WorkInfo.State.SUCCEEDED, firstSyncRun().state)
        assertEquals("tablet-101", store.saved?.login)
        assertEquals(3, store.saved?.retryCount)
    }

    @Test
    fun withoutASelectedPremiseTheJobFailsAndStoresNothing() {
        koin.get<CallSession>().enqueueSync(0)

        assertEquals(WorkInfo.State.FAILED, firstSyncRun().state)
        assertNull(store.saved)
    }
}
