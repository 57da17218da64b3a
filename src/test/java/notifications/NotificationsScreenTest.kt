package notifications

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.ScreenActivity
import testing.awaitUntil

/**
 * The notifications screen as the profile's bell and the "notifications" link open it
 * (`NotificationsRequest`), on App's Koin graph against the stand-in server: it lists the server's
 * notifications.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val koin get() = GlobalContext.get()

    @Before
    fun openActivity() {
        page = ScreenActivity(GlobalContext.get().get())
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun theScreenListsTheServersNotifications() {
        koin.get<RootNavigator>().setScreen(app.zenrevio.NotificationsRequest())
        awaitUntil(what = "the notifications screen") { page.shown() == NotificationsFragment::class.java.name }
        awaitUntil(step = { compose.waitForIdle() }, what = "the notifications") {
            page.textShown("Planned water outage") && page.textShown("Readings accepted")
        }
    }
}
