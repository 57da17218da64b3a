package app.checknotification

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.repository.AccountRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ScreenActivity
import testing.SeedServer

/**
 * The main page's notification check (App's Koin graph, the example seed's premise selected): with the
 * premise's intercom calls on (stand-in server) and the app's notifications off, the info page opens; with
 * notifications on, nothing opens.
 */
@RunWith(RobolectricTestRunner::class)
class CheckNotificationTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val koin get() = GlobalContext.get()
    private lateinit var screen: ScreenActivity

    @Before
    fun selectPremise() = runBlocking {
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        screen = ScreenActivity(koin.get())
    }

    @After
    fun tearDown() {
        screen.close()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private fun notificationsEnabled(enabled: Boolean) {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        shadowOf(manager).setNotificationsEnabled(enabled)
    }

    private fun shownInfoPages(): Int {
        shadowOf(Looper.getMainLooper()).idle()
        return screen.activity.supportFragmentManager.fragments.count { it is CheckNotificationFragment }
    }

    @Test
    fun callsOnAndNotificationsOffOpensTheInfoPage() {
        notificationsEnabled(false)
        runBlocking { koin.get<CheckNotificationCoordinator>().checkNotifications() }

        assertEquals(1, shownInfoPages())
        assertTrue(server.requests.any {
            it.path.startsWith("/client_api/v1/notification_center/intercom_notification/5d0c6f2e-0000-4000-8000-000000000101")
        })
    }

    @Test
    fun notificationsOnOpensNothing() {
        notificationsEnabled(true)
        runBlocking { koin.get<CheckNotificationCoordinator>().checkNotifications() }

        assertEquals(0, shownInfoPages())
    }
}
