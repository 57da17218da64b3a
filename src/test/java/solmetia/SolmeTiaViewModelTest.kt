package solmetia

import app.di16.appModule
import analytics.AnalyticsSender
import analytics.SolmeTiaAnalytics
import analytics.YandexEventsSender
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.api.SmartHomeApi
import app.config.SolmeTiaManager
import app.db.migrations.StagedWork
import app.keyless.SolmeTiaStorage
import app.notifications.NotificationsRepository
import com.beldevia.data.model.db.CryptoKeyDb
import com.beldevia.data.model.db.CryptoKeyWithTransportAndRestrictions
import com.beldevia.data.model.db.RestrictionDb
import com.beldevia.data.model.db.TransportDb
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.network.keyless_access.UserProfileNt
import config.BleKeysLocalStorageFlag
import data.user.UserRepository
import debug.features.ConfigsProvider
import docs.api.DocsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus
import solmetia.di.solmeTiaScreenModule
import testing.activateAppMetrica
import testing.awaitUntil

/** The BLE keys screen's view model as the Koin modules build it: the state it shows and the toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SolmeTiaViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private class Api : SmartHomeApi {
        val phones = mutableListOf<String>()
        override suspend fun getSmartAirKeys(phone: String): UserProfileNt {
            phones += phone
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

    private class Permissions : DocsApi {
        override suspend fun requestPermissions(permissions: List<String>): List<MintPermissionResult> = emptyList()
        override suspend fun requestPermission(permission: String): MintPermissionResult = error("unused")
        override suspend fun getPermissionStatuses(permissions: List<String>): List<MintPermissionStatus> = emptyList()
        override fun observePermission(permission: String): Flow<MintPermissionStatus> = emptyFlow()
    }

    private class Users : UserRepository {
        override fun observeUser(): Flow<User> = emptyFlow()
        override fun isPremium() = false
        override suspend fun getUser() = User("u", "Name", "Surname", null, null, "+70001112233", null, null, isSolmeTia = true)
        override suspend fun refreshUser() = getUser()
        override fun observePremiumState(): StateFlow<Boolean> = error("unused")
        override suspend fun refreshPremiumState() = Unit
    }

    private class Notifications : NotificationsRepository {
        override fun observe(): Flow<Unit> = emptyFlow()
        override suspend fun resetNotifications() = Unit
        override suspend fun fetchBleEnabled(): Boolean? = null
        override suspend fun saveBleEnabled(enabled: Boolean) = Unit
        override fun saveVoipNotification(notification: com.beldevia.data.model.domain.notifications.VoipNotification) = Unit
        override fun observeVoipNotifications(): Flow<com.beldevia.data.model.domain.notifications.VoipNotification> = emptyFlow()
        override suspend fun getNotifications(latestId: Int?): com.beldevia.data.model.domain.notifications.NotificationsPage = error("unused")
        override fun newNotifications(): Flow<com.beldevia.data.model.domain.notifications.Notification> = emptyFlow()
        override fun saveNotification(
            date: java.util.Date, id: Int, title: String, message: String, type: String, contentId: String,
            premiseId: String, unreadCount: Int, catalogPayload: com.beldevia.data.model.network.notifications.CatalogPayload?,
        ) = Unit
        override suspend fun markAllRead() = Unit
        override suspend fun fetchNotificationSettings(): List<com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings> = emptyList()
        override suspend fun saveSettings(settings: List<com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings>) = Unit
        override fun hasUnreadNotifications(): Flow<Boolean> = emptyFlow()
    }

    /** Key reads and the phone registration run off the main thread: waits for [done]. */
    private fun settle(done: () -> Boolean) = awaitUntil(condition = done)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsServicesAndStoredOptInAndTheToggleTurnsKeylessAccessOff() {
        activateAppMetrica()
        // Bluetooth on, location off: the banner shows
        shadowOf(context.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val locations = shadowOf(context.getSystemService(LocationManager::class.java)!!)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val api = Api()
        val koin = startKoin {
            androidContext(context)
            modules(
                appModule,
                solmeTiaScreenModule,
                di6.module,
                module {
                    single<RootNavigator> { object : RootNavigator() { override fun postError(error: Throwable, handleAuthenticationError: Boolean) { throw error } } }
                    single<UserRepository> { Users() }
                    single<NotificationsRepository> { Notifications() }
                    single<DocsApi> { Permissions() }
                    single<SmartHomeApi> { api }
                    single<StagedWork> { Keys() }
                    single { SolmeTiaAnalytics(AnalyticsSender(YandexEventsSender())) }
                    single { BleKeysLocalStorageFlag(object : ConfigsProvider { override fun isEnabled(tag: String) = false }) }
                    single { SolmeTiaManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                },
            )
        }.koin
        koin.get<SolmeTiaStorage>().setSolmeTiaEnabled(true)

        val viewModel = koin.get<SolmeTiaViewModel>()
        settle { viewModel.state.value != null && !viewModel.loadingState.value }

        val state = viewModel.state.value!!
        assertTrue(state.enabled)
        assertTrue(state.serviceBle.enabled)
        assertFalse(state.serviceGps.enabled)
        assertTrue(state.serviceIsDown)
        assertTrue(state.objectStatuses.isEmpty())
        // the BLE flag is off: no phone registration on refresh
        assertTrue(api.phones.isEmpty())
        assertFalse(viewModel.loadingState.value)

        viewModel.setKeylessEnabled(false)
        settle { viewModel.state.value?.enabled == false }
        assertFalse(koin.get<SolmeTiaStorage>().isSolmeTiaEnabled())
        assertFalse(viewModel.state.value!!.enabled)
    }
}
