package notifications

import android.os.Looper
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testing.SeedServer
import testing.awaitUntil

/**
 * The notifications list from App's Koin graph against the stand-in: the server's notifications
 * are listed newest first, and marking all read is sent to the server.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsListTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private class Recorder : RootNavigator() {
        val errors = mutableListOf<Throwable>()
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val navigator = Recorder()

    @Before
    fun setUp() = loadKoinModules(module { single<RootNavigator> { navigator } })

    @After
    fun tearDown() = stopKoin()

    private fun idleUntil(done: () -> Boolean) = awaitUntil(
        timeoutSeconds = 20, step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }, condition = done,
    )

    @Test
    fun serverNotificationsAreListedAndMarkedRead() {
        val viewModel = GlobalContext.get().get<NotificationsViewModel>()
        viewModel.notificationsState.observeForever { }
        idleUntil { viewModel.notificationsState.value?.size == 4 }
        assertEquals(listOf("Planned water outage", "Readings accepted", "Management report", "Courtyard survey"), viewModel.notificationsState.value!!.map { it.title })

        viewModel.markAllRead()
        idleUntil { server.requests.any { it.method == "PUT" && it.path.startsWith("/client_api/notifications/read") } }
        assertTrue(navigator.errors.toString(), navigator.errors.isEmpty())
    }
}
