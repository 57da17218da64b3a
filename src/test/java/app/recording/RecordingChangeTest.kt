package app.recording

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.beldevia.strana_android.KoinComposeDefaults
import app.screens2.BillsRepository
import app.screens2.TicketScreen
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import testing.awaitText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import app.resources2.ViewModelCache
import app.account.repository.AccountRepository
import kotlinx.coroutines.runBlocking
import ui.state.postContent
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil
import java.util.Date
import testing.awaitRecomposersEnded

/**
 * The key-issue recording's change page (`app.screens2.TicketScreen`, the main page's way to it) on
 * App's Koin graph against the stand-in server. Its router `BillsRepository`
 * (`app/navigation2/DocumentNavigatorImpl.kt`) waits on the map, HTML and empty screens, so the
 * test records what the page asks it to open.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingChangeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule @JvmField val server = SeedServer()

        private const val DETAIL = "/client_api/v2/tickets/key_issue/detail/"
    }

    private class Router : BillsRepository {
        val opened = mutableListOf<String>()
        override fun openDateZone(tag: String, id: String, zone: DateWithZone?) { opened += "date $tag $id ${zone?.timeZone}" }
        override fun openMap(address: String, coordinate: String, icon: String) { opened += "map $address $coordinate $icon" }
        override fun openEmptyScreen() { opened += "close" }
        override fun openWebPage(url: String) { opened += "page $url" }
        override fun openHtml(html: String) { opened += "html $html" }
    }

    private class Recorder : RootNavigator() {
        val errors = mutableListOf<Throwable>()
        override fun setScreen(screen: Screen) = Unit
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val router = Router()
    private val navigator = Recorder()

    @Before
    fun setUp() = loadKoinModules(module {
        single<RootNavigator> { navigator }
        single<BillsRepository> { router }
    })

    // The page's activity, destroyed after the test, and its recomposer left to finish: a composition
    // (a shimmer that never stops) must not outlive the test.
    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @After
    fun tearDown() {
        try {
            page?.let {
                it.destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    private fun loaded(fromMain: Boolean): RecordingTicketViewModel {
        val viewModel = GlobalContext.get().get<RecordingTicketViewModel> { parametersOf("ki-4101", fromMain) }
        awaitUntil { viewModel.stateFlow.value.data != null || navigator.errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), navigator.errors)
        return viewModel
    }

    @Test
    fun thePageOpensFromItsScreenAndAsksForTheRecording() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup().get()
        val fragment = TicketScreen("ki-4101", true).createContentFragment()
        assertTrue(fragment is RecordingChangeFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }) { server.requests.any { it.path.startsWith(DETAIL) } }
        assertEquals("""{"id":"ki-4101"}""", server.requests.first { it.path.startsWith(DETAIL) }.body)
        // The page's own view model (kept in the fragment's store) gets the recording.
        val viewModel = ViewModelProvider(fragment)[RecordingTicketViewModel::class.java]
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }) { viewModel.stateFlow.value.data != null }
        assertEquals("Key issue", viewModel.stateFlow.value.data!!.title)
        // The date in the recording's own time zone (Europe/Moscow), as the main page's banner shows it.
        compose.awaitText("18 December 13:00")
        compose.onNodeWithText("Office address").assertIsDisplayed()
        compose.onNodeWithText("Premise address").assertIsDisplayed()
        // Its buttons show below the addresses; cancelling asks first in the sheet.
        compose.onNodeWithText("Change the date").assertIsDisplayed()
        compose.onNodeWithText("Cancel the recording").assertIsDisplayed().performClick()
        compose.awaitText("Cancel the key-issue recording?")
    }

    @Test
    fun theRecordingLoadsAndIsCancelled() {
        val viewModel = loaded(fromMain = true)
        val data = viewModel.stateFlow.value.data!!
        assertEquals("Key issue", data.title)
        assertEquals(Date(1797588000_000L), data.date)
        assertEquals(2, data.sections.size)

        viewModel.cancelRecording()
        awaitUntil { router.opened.isNotEmpty() || navigator.errors.isNotEmpty() }
        assertEquals(listOf("close"), router.opened)
        assertEquals("""{"appeal_id":"ki-4101"}""", server.requests.last { it.path.startsWith("/client_api/v2/tickets/appeals/cancel/") }.body)
    }

    @Test
    fun aTimePickedInTheCalendarMakesTheRecordingAgainForIt() {
        val viewModel = loaded(fromMain = true)
        // The recording is made again for the selected premise.
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == "5d0c6f2e-0000-4000-8000-000000000101" }.copy(isSelected = true))
        }
        val picked = Date(1797663600_000L)
        // The date picker hands the picked time back under the page's tag.
        GlobalContext.get().get<ViewModelCache>().getViewModel<DateWithZone>(DateWithZone::class.java.name, "recording_change_key")
            .postContent(DateWithZone(picked, "Europe/Moscow"))
        awaitUntil { viewModel.stateFlow.value.data?.date == picked || navigator.errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), navigator.errors)
        assertEquals("""{"appeal_id":"ki-4101"}""", server.requests.last { it.path.startsWith("/client_api/v2/tickets/appeals/cancel/") }.body)
        assertTrue(server.requests.last { it.path.startsWith("/client_api/v2/tickets/key_issue/create/") }.body.contains("\"date_time\":1797663600"))
        assertEquals("""{"id":"${viewModel.stateFlow.value.data!!.ticketId}"}""", server.requests.last { it.path.startsWith(DETAIL) }.body)
    }

    @Test
    fun closingShowsTheMessageOnlyFromTheMainPageAndTheMapNeedsCoordinates() {
        val viewModel = loaded(fromMain = true)
        viewModel.handleClose()
        viewModel.addToCalendar()
        viewModel.openOfficeOnMap(7)
        assertEquals(
            listOf(
                "html <p>Bring your passport and the acceptance certificate.</p>",
                "date recording_change_key key-issue-calendar Europe/Moscow",
            ),
            router.opened.take(2)
        )
        // The marker is the app's drawable, by its resource address.
        val map = router.opened.drop(2).single()
        assertTrue(map, map.startsWith("map Sales office, 1 Garden street 55.7512,37.6184 android.resource://") && map.endsWith("/7"))

        // Opened elsewhere than from the main page, closing goes back without the message.
        val other = loaded(fromMain = false)
        other.handleClose()
        assertEquals(3, router.opened.size)
    }
}
