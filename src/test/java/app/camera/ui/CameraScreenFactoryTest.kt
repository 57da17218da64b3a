package app.camera.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentActivity
import app.account.repository.AccountRepository
import app.bundle.BundledFragmentArgs
import app.navigation6.CameraVideoIntent
import com.beldevia.strana_android.KoinComposeDefaults
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The camera list screen (CameraScreenFactory) with App's Koin graph against the stand-in server:
 * it lists the premise's cameras under their groups and a tap on a camera's preview opens its video
 * with the stream address the server gave.
 */
@RunWith(RobolectricTestRunner::class)
class CameraScreenFactoryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val opened = CopyOnWriteArrayList<BundledFragmentArgs>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `lists the premise's cameras and opens the tapped camera's stream`() {
        KoinComposeDefaults.reset()
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setFlowScreen(screen: BundledFragmentArgs) { opened += screen }
                }
            }
        })
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CameraScreenFactory.INSTANCE.createContentFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil { compose.onAllNodesWithText("Entrance").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("All cameras").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Yard").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Playground").fetchSemanticsNodes().isNotEmpty())
        assertTrue(server.requests.any { it.path.startsWith("/client_api/buildings/premises/$PREMISE/cameras/") })

        // The camera's preview is the click target without a role (the toolbar and favourite
        // buttons have one); the first is the Playground camera's.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))
            .onFirst().performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil { opened.isNotEmpty() }
        val extras = (opened.single() as CameraVideoIntent).createIntent(activity.get()).extras!!
        assertTrue(extras.keySet().any { extras.get(it) == "${base.trimEnd('/')}/video/1" })
        activity.pause().stop().destroy()
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        @ClassRule @JvmField val server = SeedServer()
        private val base get() = server.url.toString()
    }
}
