package cameras.favorites

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.commitNow
import app.account.repository.AccountRepository
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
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
 * The favourite cameras page with App's Koin graph (app/di34) against the stand-in server: it lists
 * the premise's favourite cameras, and the bookmark of one takes it off the favourites on the server
 * and off the list.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteCamerasTest {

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

    @Test
    fun `lists the favourite cameras and takes one off`() {
        KoinComposeDefaults.reset()
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = host!!.get()
        compose.mainClock.autoAdvance = false
        activity.supportFragmentManager.commitNow { replace(CONTAINER, FavoriteCamerasFragment()) }
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil(step = ::frame) { compose.onAllNodesWithText("Bicycle room").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Entrance").fetchSemanticsNodes().isNotEmpty())
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/premise/cameras/$PREMISE/?favorite=true") })

        // The cells' nodes are the list's children, in order: the first bookmark button is Entrance's.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("Entrance")))[0]
            .performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil(step = ::frame) {
            server.requests.any { it.path == "/client_api/v2/premise/cameras/remove_from_favorites/" && it.body.contains("2") }
        }
        awaitUntil(step = ::frame) { compose.onAllNodesWithText("Entrance").fetchSemanticsNodes().isEmpty() }
        assertTrue(compose.onAllNodesWithText("Bicycle room").fetchSemanticsNodes().isNotEmpty())
    }

    // The list's shimmer animates while it loads: frames are stepped by hand, so the compose rule
    // does not wait for it to end.
    private fun frame() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeByFrame()
    }

    companion object {
        private const val CONTAINER = 0x7f0a7a02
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
