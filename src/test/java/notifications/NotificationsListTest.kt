package notifications

import android.os.Looper
import java.io.File
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.awaitUntil

/**
 * The notifications list from App's Koin graph against the stand-in: the server's notifications
 * are listed newest first, and marking all read is sent to the server.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsListTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            val base = server.start()
            System.setProperty("strana.server.url", base.toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.shutdown()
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
