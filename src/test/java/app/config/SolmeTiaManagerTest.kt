package app.config

import com.beldevia.data.model.domain.notifications.VoipNotification
import analytics.AnalyticsSender
import analytics.SolmeTiaAnalytics
import analytics.YandexEventsSender
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.access.services.CryptoKeyRepository
import app.api.SmartHomeApi
import app.db.migrations.StagedWork
import app.keyless.SolmeTiaPrefs
import app.keyless2.SolmeTiaController
import app.notification.NotificationContentBuilder
import app.notification2.NotificationIdGenerator
import app.notifications.NotificationsRepository
import com.beldevia.data.model.db.CryptoKeyDb
import com.beldevia.data.model.db.CryptoKeyWithTransportAndRestrictions
import com.beldevia.data.model.db.RestrictionDb
import com.beldevia.data.model.db.TransportDb
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.network.keyless_access.UserProfileNt
import com.valnovel.ValnoVelSdk
import config.BleKeysLocalStorageFlag
import data.user.UserRepository
import debug.features.ConfigsProvider
import docs.api.DocsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/** Starting BLE keys: the phone is registered for keys, and the controller starts only for an enabled user with permissions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SolmeTiaManagerTest {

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

    private class Permissions(private val granted: Boolean) : DocsApi {
        val asked = mutableListOf<List<String>>()
        override suspend fun requestPermissions(permissions: List<String>): List<MintPermissionResult> {
            asked += permissions
            return permissions.map {
                MintPermissionResult(
                    if (granted) MintPermissionStatus.Granted(it) else MintPermissionStatus.Denied(it),
                    null,
                )
            }
        }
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

    private fun manager(storage: SolmeTiaPrefs, api: Api, permissions: Permissions) = SolmeTiaManager(
        context, permissions, CryptoKeyRepository(context, api, Keys(), storage), SolmeTiaController(context), storage,
        Users(), NotificationIdGenerator(context), SolmeTiaAnalytics(AnalyticsSender(YandexEventsSender())),
        Notifications(), NotificationContentBuilder(context),
        BleKeysLocalStorageFlag(object : ConfigsProvider {
            override fun isEnabled(tag: String) = true
        }),
    )

    @Test
    fun registersThePhoneAndStartsTheControllerOnlyForAnEnabledUserWithPermissions() = runBlocking {
        val storage = SolmeTiaPrefs(context).apply { clearPrefs() }

        // keyless access on, but not offered to this user: the phone is registered, nothing asked or started
        val api = Api()
        val denied = Permissions(granted = false)
        manager(storage, api, denied).startIfPermitted()
        assertEquals(listOf("+70001112233"), api.phones)
        assertTrue(denied.asked.isEmpty())

        // offered but Bluetooth permissions denied: asked, the controller stays off
        storage.setSolmeTiaForUser(true)
        manager(storage, Api(), denied).startIfPermitted()
        assertEquals(2, denied.asked.size)

        // granted: the controller starts on the vendor SDK and gets the stored keys
        val granted = Permissions(granted = true)
        manager(storage, Api(), granted).startIfPermitted()
        assertTrue(ValnoVelSdk.getInstance().isInitalised())
        assertTrue(storage.isSolmeTiaEnabled())
    }
}
