package app.lorratec

import android.os.Looper
import app.account.repository.AccountRepository
import app.lorratec.presentation.AllLorratecViewModel
import app.notifications2.NotificationSectionViewModel
import app.navigation2.IntercomRouter2
import app.premises.LorratecMainScreen
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import intercom.actions.IntercomActions
import intercom.main.IntercomMainScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The intercoms page (IntercomMainScreen, which the app's IntercomActions opens) and its list's view
 * model from App's Koin graph against the stand-in server: it lists the premise's intercoms, a
 * door's button calls the intercom's open endpoint and shows it opened, and a door the server
 * refuses (no seed answer: 404) shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class IntercomsPageTest {

    @After
    fun tearDown() = stopKoin()

    private fun listViewModel(): AllLorratecViewModel {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        val viewModel = koin.get<AllLorratecViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil { viewModel.state.value.lorratec != null }
        return viewModel
    }

    private fun AllLorratecViewModel.stateOf(id: String) = state.value.lorratec!!.first { it.id == id }.openState

    @Test
    fun `lists the premise's intercoms and opens a door`() {
        assertTrue(GlobalContext.get().get<IntercomActions>() is IntercomRouter2)
        assertTrue(IntercomMainScreen.createContentFragment() is LorratecMainScreen)
        val viewModel = listViewModel()
        assertEquals(listOf("Entrance 1", "Entrance 2"), viewModel.state.value.lorratec!!.map { it.name })
        assertEquals(false, viewModel.state.value.isLoading)

        viewModel.openIntercom("201")
        awaitUntil { server.requests.any { it.path == "/client_api/v2/intercom/201/open/" } }
        awaitUntil { viewModel.stateOf("201") is IntercomOpenState.Opened }
    }

    @Test
    fun `a door the server refuses shows the error`() {
        val viewModel = listViewModel()
        viewModel.openIntercom("202")
        awaitUntil { server.requests.any { it.path == "/client_api/v2/intercom/202/open/" } }
        awaitUntil { viewModel.stateOf("202") is IntercomOpenState.Error }
    }

    @Test
    fun `the notifications banner shows while the app may not notify, without asking the server`() {
        val koin = GlobalContext.get()
        val context = koin.get<android.content.Context>()
        val notificationManager = context.getSystemService(android.app.NotificationManager::class.java)

        shadowOf(notificationManager).setNotificationsEnabled(false)
        val blocked = koin.get<NotificationSectionViewModel>()
        val asked = server.requests.count { it.path.contains("get_intercom_notification_setting") }
        blocked.loadNotifications()
        awaitUntil { !blocked.state.value.isLoading }
        assertEquals(false, blocked.state.value.areNotificationsEnabled())
        assertEquals(asked, server.requests.count { it.path.contains("get_intercom_notification_setting") })

        shadowOf(notificationManager).setNotificationsEnabled(true)
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        val allowed = koin.get<NotificationSectionViewModel>()
        allowed.loadNotifications()
        // The seed's setting has intercom calls on: no banner.
        awaitUntil { allowed.state.value.areNotificationsEnabled() }
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        @ClassRule @JvmField val server = SeedServer()
    }
}
