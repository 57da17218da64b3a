package app.lorratec

import android.os.Looper
import app.account.repository.AccountRepository
import app.lorratec.presentation.AllLorratecViewModel
import com.beldevia.data.model.domain.lorratec.IntercomV2
import com.github.terrakok.cicerone.Screen
import drawables.IntercomStreamFragment
import app.bundle.FragmentScreen
import app.premises.LorratecMainScreen
import com.beldevia.strana_android.R
import intercom.actions.IntercomActions
import mainpage.MainPageFragment
import app.notifications2.NotificationSectionViewModel
import app.settings.lorratec.LorratecFragment
import app.premise.viewmodel.IntercomSelectViewModel
import obbelia.ObbeLiaScreen
import obbelia.ObbeLiaViewModel
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitUntil
import ui.intercom.IntercomFragmentProvider

/**
 * The intercoms page's list from App's Koin graph against the stand-in server: tapping an intercom's
 * preview opens, through the app's IntercomActions (IntercomRouter2), the intercom screen
 * (IntercomFragmentProvider → IntercomStreamFragment) with that intercom, over the intercoms page that the
 * main page opened, and back twice returns to the main page; the page's notifications
 * banner opens the intercom call settings (LorratecFragment), its main-intercom section the main intercom's
 * choice (ObbeLiaScreen).
 */
@RunWith(RobolectricTestRunner::class)
class IntercomsPageRoutesTest {

    private val screens = mutableListOf<Screen>()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { screens += screen; super.setScreen(screen) }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    private fun selectPremise() = runBlocking {
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
    }

    @Test
    fun `a tapped preview opens the intercom's screen and back twice returns to the main page`() {
        val koin = GlobalContext.get()
        selectPremise()
        // The pages' loaders animate under Robolectric's paused clock, so the looper runs one task at a time.
        val frame = { shadowOf(Looper.getMainLooper()).runOneTask() }
        val page = ScreenActivity(koin.get())
        try {
            koin.get<RootNavigator>().replaceScreen(TabScreen("scope_main"))
            awaitUntil(step = frame, what = "the main page") { page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) is MainPageFragment }
            // The main page's intercom section opens the intercoms page through the app's IntercomActions.
            koin.get<IntercomActions>().openIntercomMain()
            awaitUntil(step = frame, what = "the intercoms page") { page.top() is LorratecMainScreen }
            val viewModel = koin.get<AllLorratecViewModel>()
            awaitUntil(step = frame, what = "the intercoms") { viewModel.state.value.lorratec != null }
            val intercom = viewModel.state.value.lorratec!!.last()
            // The page's sections under their titles.
            awaitUntil(step = frame, what = "the sections' titles") {
                listOf("Intercoms", "Main intercom", "All intercoms").all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
            }

            viewModel.showIntercom(intercom)
            awaitUntil(step = frame, what = "the intercom's screen") { page.top() is IntercomStreamFragment }
            assertTrue((screens.last() as IntercomFragmentProvider).createContentFragment() is IntercomStreamFragment)
            val arguments = page.top()!!.requireArguments()
            assertEquals(listOf(intercom), arguments.keySet().map { arguments.get(it) }.filterIsInstance<IntercomV2>())

            page.back()
            awaitUntil(step = frame, what = "back on the intercoms page") { page.top() is LorratecMainScreen }
            page.back()
            awaitUntil(step = frame, what = "back on the main page") { page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) is MainPageFragment }
        } finally {
            page.close()
        }
    }

    @Test
    fun `the notifications banner opens the intercom call settings`() {
        GlobalContext.get().get<NotificationSectionViewModel>().openBelviNixSettings()
        awaitUntil { screens.isNotEmpty() }
        assertTrue((screens.single() as FragmentScreen).createContentFragment() is LorratecFragment)
    }

    @Test
    fun `the main-intercom section opens the choice of the main intercom, which sends the one picked`() {
        val koin = GlobalContext.get()
        selectPremise()
        koin.get<IntercomSelectViewModel>().onIntercomSelectClick()
        awaitUntil { screens.isNotEmpty() }
        assertTrue((screens.single() as FragmentScreen).createContentFragment() is ObbeLiaScreen)
        // The choice lists the premise's intercoms with the seed's main one marked; a picked one is sent.
        val choice = koin.get<ObbeLiaViewModel>()
        awaitUntil { choice.uiState.value.data != null }
        assertEquals(listOf("Entrance 1", "Entrance 2"), choice.uiState.value.data!!.map { it.name })
        assertEquals("201", choice.uiState.value.mainIntercomId)
        val reloads = server.requests.count { it.path == "/client_api/v2/lorratec/" }
        choice.selectIntercom(choice.uiState.value.data!![1])
        // The pick is sent, then the main-intercom section asks for the main intercom again.
        awaitUntil { server.requests.count { it.path == "/client_api/v2/lorratec/" } > reloads }
        assertEquals("202", choice.uiState.value.mainIntercomId)
        assertTrue(server.requests.last { it.path == "/client_api/v2/lorratec/intercom_as_main/" }.body.contains("\"intercom_id\":\"202\""))
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        @ClassRule @JvmField val server = SeedServer()
    }
}
