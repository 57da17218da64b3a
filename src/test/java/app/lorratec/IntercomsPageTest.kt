package app.lorratec

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.commitNow
import app.account.repository.AccountRepository
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import intercom.actions.IntercomActions
import intercom.main.IntercomMainScreen
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.awaitUntil

/**
 * The intercoms page (IntercomMainScreen, which the app's IntercomActions opens) with App's Koin
 * graph against the stand-in server: it lists the premise's intercoms, a door's button calls the
 * intercom's open endpoint, and a door the server refuses (no seed answer: 404) shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class IntercomsPageTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private var host: ActivityController<HostActivity>? = null

    // The page is taken down with its activity, so no composition of it outlives the test.
    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        stopKoin()
    }

    private fun openPage() {
        KoinComposeDefaults.reset()
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = host!!.get()
        compose.mainClock.autoAdvance = false
        activity.supportFragmentManager.commitNow {
            replace(CONTAINER, IntercomMainScreen.createContentFragment())
        }
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil(step = ::frame) { compose.onAllNodesWithText("Entrance 2").fetchSemanticsNodes().isNotEmpty() }
    }

    // The page's shimmers animate for as long as a section loads: frames are stepped by hand, so
    // the compose rule does not wait for them to end.
    private fun frame() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeByFrame()
    }

    private fun pressOpen(index: Int) =
        compose.onAllNodesWithText("Open")[index].performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun `lists the premise's intercoms and opens a door`() {
        openPage()
        assertTrue(GlobalContext.get().get<IntercomActions>() is app.navigation2.IntercomRouter2)
        assertTrue(compose.onAllNodesWithText("Gate").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Yard").fetchSemanticsNodes().isNotEmpty())

        pressOpen(0)
        awaitUntil(step = ::frame) { server.requests.any { it.path == "/client_api/v2/intercom/201/open/" } }
        awaitUntil(step = ::frame) { compose.onAllNodesWithText("Opened timer", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a door the server refuses shows the error`() {
        openPage()
        pressOpen(1)
        awaitUntil(step = ::frame) { server.requests.any { it.path == "/client_api/v2/intercom/202/open/" } }
        awaitUntil(step = ::frame) { compose.onAllNodesWithText("Open error action").fetchSemanticsNodes().isNotEmpty() }
    }

    companion object {
        private const val CONTAINER = 0x7f0a7a01
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            System.clearProperty("strana.server.url")
            System.clearProperty("app.graphql.url")
        }
    }
}
