package app.checknotification

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.account.repository.AccountRepository
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.DialogHost
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)
    private lateinit var activity: FragmentActivity

    @Before
    fun selectPremise() = runBlocking {
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        activity = activityController.setup().get()
        koin.get<RootNavigator>().attachNavigator(DialogNavigator(activity, object : DialogHost {
            override fun bind(uiText: UiText) = Unit
            override fun setToolbar(dialog: AlertDialog) = Unit
            override fun showFragment(fragment: DialogFragment, str: String) = Unit
            override fun toErrorState(throwable: Throwable, z: Boolean): Screen? = null
        }, android.R.id.content))
    }

    @After
    fun tearDown() {
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private fun notificationsEnabled(enabled: Boolean) {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        shadowOf(manager).setNotificationsEnabled(enabled)
    }

    private fun shownInfoPages(): Int {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.count { it is CheckNotificationFragment }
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
