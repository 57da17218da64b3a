package cameras.main

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.account.repository.AccountRepository
import app.bundle.BundledFragmentArgs
import com.github.terrakok.cicerone.Screen
import feature.payments.PaymentsScreen
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SeedServer
import testing.ScreenActivity
import com.beldevia.strana_android.screens.camera.video.CameraVideoActivity
import testing.awaitUntil
import testing.awaitValue

/**
 * The cameras page (CamerasMainFragment) as the main page's cameras button opens it, with App's Koin
 * graph against the stand-in server: its sections list the premise's cameras, its search filters them by name and
 * a tapped camera's video (the server's stream address) starts over the page, which stays open to come back to; its order-recording section offers
 * the premise's video-archive service and opens its form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CamerasMainPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private class Recorder : RootNavigator() {
        val presented = CopyOnWriteArrayList<Screen>()
        val flows = CopyOnWriteArrayList<BundledFragmentArgs>()
        override fun presentScreen(screen: Screen) { presented += screen; super.presentScreen(screen) }
        override fun setFlowScreen(screen: BundledFragmentArgs) { flows += screen; super.setFlowScreen(screen) }
    }

    private val navigator = Recorder()
    private var page: ScreenActivity? = null

    @Before
    fun selectPremise() = runBlocking {
        loadKoinModules(module { single<RootNavigator> { navigator } })
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
    }

    @After
    fun tearDown() {
        try {
            page?.close()
        } finally {
            stopKoin()
        }
    }

    // The loaders animate under Robolectric's paused clock, so the looper runs one task at a time.
    private fun step() { shadowOf(Looper.getMainLooper()).runOneTask() }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** While the search's field has focus: a main-looper task and one frame of Compose's test clock. */
    private fun frame() { step(); compose.mainClock.advanceTimeByFrame() }

    private fun searchField() = compose.onAllNodes(hasSetTextAction())

    /** The main page's cameras button (its router's confirm) and the screen it presents, in an activity. */
    private fun openPage() {
        val activity = ScreenActivity(navigator).also { page = it }
        GlobalContext.get().get<PaymentsScreen>().confirm()
        navigator.presented.clear()
        awaitUntil(step = ::step, what = "the cameras page") { activity.top() is CamerasMainFragment }
        awaitUntil(step = ::step, what = "the page's cameras") { shown("Playground") }
    }

    @Test
    fun `the main page's cameras button opens the page with the premise's cameras`() {
        openPage()
        // The all-cameras section on its first group, the favourites section and the page's address.
        listOf("Yard", "Parking", "Entrance", "Cameras", "Favourite cameras", "Show all").forEach { assertTrue(it, shown(it)) }
        assertTrue(!shown("Gate"))
    }

    @Test
    fun `the search filters the cameras by name and a tapped camera opens its video`() {
        openPage()
        // The focused field's cursor blinks on Compose's test clock for as long as the field has focus, so Compose is
        // never idle then: until the search is closed, the test moves that clock by frames itself.
        compose.mainClock.autoAdvance = false
        try {
            compose.onAllNodesWithText("Search").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            awaitUntil(step = ::frame, what = "the focused search field") {
                compose.onAllNodes(hasSetTextAction() and isFocused()).fetchSemanticsNodes().isNotEmpty()
            }
            searchField().onFirst().performTextInput("GAT")
            awaitUntil(step = ::frame, what = "the filtered list") { shown("Gate") && !shown("Playground") && !shown("Entrance") }

            // The camera's preview: the one click target without a role that is neither the field nor "cancel".
            compose.onAllNodes(
                hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
                    !hasSetTextAction() and !hasText("Cancel")
            ).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            awaitUntil(step = ::frame, what = "the camera's video") { navigator.flows.isNotEmpty() }
            // The video's activity starts over the page's, which is not finished: back from the video returns to the page.
            val intent = awaitValue(step = ::frame, what = "the video's activity") { shadowOf(page!!.activity).nextStartedActivity }
            assertEquals(CameraVideoActivity::class.java.name, intent.component?.className)
            assertEquals("Gate", intent.getStringExtra("camera_name"))
            assertEquals(System.getProperty("strana.server.url") + "video/3", intent.getStringExtra("camera_url"))
            assertFalse(page!!.activity.isFinishing)

            searchField().onFirst().performTextReplacement("nothing like it")
            awaitUntil(step = ::frame, what = "the empty result") { shown("Nothing found") && shown("No camera has that name") && !shown("Gate") }
        } finally {
            // "Cancel" closes the search: the field leaves the composition, and with it its focus and cursor.
            val cancel = compose.onAllNodesWithText("Cancel")
            if (cancel.fetchSemanticsNodes().isNotEmpty()) cancel.onFirst().performSemanticsAction(SemanticsActions.OnClick)
            awaitUntil(step = ::frame, what = "the search closed") { searchField().fetchSemanticsNodes().isEmpty() }
            compose.mainClock.autoAdvance = true
        }
        awaitUntil(step = ::step, what = "the page again") { shown("Playground") && page!!.top() is CamerasMainFragment }
    }

    @Test
    fun `the order-recording section offers the premise's video archive service and opens it`() {
        val section = GlobalContext.get().get<app.camera.CameraRecordingViewModel>()
        awaitUntil(what = "the recording service") { !section.state.value.isLoading }
        val recording = section.state.value.response!!
        assertTrue(server.requests.any { it.path == "/client_api/v2/services/premise/$PREMISE/video_archive_request/" })
        section.requestService(recording.serviceId!!, recording.serviceType!!)
        val service = navigator.presented.single() as app.navigation6.ServiceFlagScreen
        val arguments = service.createContentFragment().requireArguments()
        assertTrue(arguments.keySet().any { arguments.get(it) == "s-3" })
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        @ClassRule @JvmField val server = SeedServer()
    }
}
