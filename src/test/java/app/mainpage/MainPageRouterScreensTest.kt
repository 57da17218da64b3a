package app.mainpage

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.account.repository.AccountRepository
import app.config.features.EmergenciesOutagesBannerFlag
import com.beldevia.data.model.domain.services_common.ServiceType
import feature.payments.EnabledFragmentEntry
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import obronex.ObroNexWebScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servicedetails.ServiceDetailsScreen
import testing.ScreenActivity
import testing.SeedServer
import testing.awaitUntil
import testing.tap

/**
 * The main page and screens its router opens (their screen classes on the root navigator, App's Koin
 * graph, the stand-in server): the main page's sections with the seed's texts, top to bottom, as the
 * remote flags' defaults show them, and the pages their taps open; the record-available page and its
 * sign-up button, the web page titled by its host, the news list from the main page's bell.
 */
@RunWith(RobolectricTestRunner::class)
class MainPageRouterScreensTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private val base get() = server.url
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var screen: ScreenActivity
    private val navigator get() = GlobalContext.get().get<RootNavigator>()

    @Before
    fun openApp() = runBlocking {
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        screen = ScreenActivity(navigator)
    }

    @After
    fun tearDown() {
        // The main page's compositions end before the next test's compose rule waits for idle.
        screen.close()
        stopKoin()
    }

    private fun shown(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return screen.activity.supportFragmentManager.fragments.map { it.javaClass.name }
    }

    private fun awaitText(text: String) = awaitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun mainPageShowsItsSectionsWithTheSeedsTexts() {
        // The outage banner is shown by its remote flag, on by the defaults that App's remote config sets.
        awaitUntil(what = "remote config defaults") { GlobalContext.get().get<EmergenciesOutagesBannerFlag>().isEnabled() }
        navigator.presentScreen(EnabledFragmentEntry(true))
        assertEquals("mainpage.MainPageFragment", shown().last())
        // Outages (a resource keeps its spaces unbroken), debt, bonus and the loyalty level with the deals
        // left, intercom (its open button), cameras, keys (the key issue's date), readiness, services, the care
        // banner, the smart apartment, unpaid services (sum, name, button), premise card (its type), receipts
        // (the due date), meters, the premise selling banner: the seed's values and the sections' own texts.
        for (text in listOf("Several outages", "Hot\u00A0water • Lift", "Debt", "- 4 300,50 ₽", "1 250", "Deals to the next level: 2",
                "Intercom", "Gate", "Open", "Cameras", "Key handover", "Booked for 18 December, 13:00", "House readiness", "45 %",
                "Services", "Window washing", "20 years of caring for your home", "Smart apartment",
                "Manage your apartment's devices from your phone", "Unpaid services", "800 ₽", "Key copy", "Pay", "Flat",
                "Example Service Company", "Receipts", "Pay by 20.12", "4 520,50 ₽", "Meters", "127.25 m3", "4 512 kWh", "Selling your flat? We will help")) {
            scrollTo(text)
            awaitText(text)
        }
        // The unpaid services' header row holds no "Show all".
        scrollTo("Unpaid services")
        val unpaid = compose.onNodeWithText("Unpaid services").fetchSemanticsNode().boundsInRoot
        assertTrue(compose.onAllNodesWithText("Show all").fetchSemanticsNodes().none { it.boundsInRoot.top < unpaid.bottom && it.boundsInRoot.bottom > unpaid.top })
        // Each tap opens its page with the seed's data, and back returns to the main page: the outage
        // banner's list, the bonus's loyalty page, the intercom's page, the cameras, the key issue's recording, a
        // service's page (loaded from the server), the care banner's buyer pages (their promos).
        tapOpens("All outages", "velnevan.VelneVanFragment", "Hot water maintenance", "Lift inspection")
        tapOpens("Silver", "loyalty.bonus.NorviRioFragment", "1 250", "Silver")
        tapOpens("Gate", "app.premises.LorratecMainScreen", "Entrance 2", "Yard")
        tapOpens("Cameras", "cameras.main.CamerasMainFragment", "Entrance", "yard-2")
        tapOpens("Key handover", "app.recording.RecordingChangeFragment", "18 December 13:00", "Sales office, 1 Garden street")
        tapOpens("Window washing", "app.serviceinfo.ServiceInfoFragment")
        assertTrue(server.requests.any { it.path == "/client_api/services/s-2/" && it.seedFile != null })
        tapOpens("20 years of caring for your home", "app.strings.SolsaNiaFragment", "Spring sale: 5% off flats")
        // The receipts' "Show all" (the section header's link, the last one above its amounts): the invoice list.
        scrollTo("4 520,50 ₽")
        val amountTop = compose.onAllNodesWithText("4 520,50 ₽").onFirst().fetchSemanticsNode().boundsInRoot.top
        compose.tap(compose.onAllNodesWithText("Show all").fetchSemanticsNodes().filter { it.boundsInRoot.top < amountTop }
            .maxBy { it.boundsInRoot.top })
        awaitUntil(what = "the invoice list") { shown().last() == "app.ids.drawables.InvoicesScreen" }
        awaitText("4 520,50 ₽")
        navigator.goBack()
        awaitUntil(what = "back on the main page") { shown().last() == "mainpage.MainPageFragment" }
    }

    private fun scrollTo(text: String) = awaitUntil(what = text) {
        runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text)) }.isSuccess
    }

    private fun tapOpens(text: String, page: String, vararg texts: String) {
        scrollTo(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
        awaitUntil(what = page) { shown().last() == page }
        texts.forEach(::awaitText)
        navigator.goBack()
        awaitUntil(what = "back on the main page") { shown().last() == "mainpage.MainPageFragment" }
    }

    @Test
    fun recordAvailablePageSignsUpThroughTheService() {
        navigator.presentScreen(ServiceDetailsScreen("s-1", ServiceType.INFO))
        assertEquals("recordavailable.ui.RecordAvailableFragment", shown().last())
        awaitText("Record available")

        compose.onNodeWithText("Sign up").performSemanticsAction(SemanticsActions.OnClick)
        val service = app.navigation6.ServiceFragmentScreen("s-1").createContentFragment().javaClass.name
        awaitUntil { service in shown() }
    }

    @Test
    fun webPageIsTitledByItsHost() {
        navigator.presentScreen(ObroNexWebScreen(base.resolve("media/docs/rules.pdf").toString(), null, true))
        assertEquals("webviewscreen.WebViewFragment", shown().last())
        awaitText(base.host)
    }

    @Test
    fun theMainPagesBellOpensTheNewsList() {
        navigator.presentScreen(EnabledFragmentEntry(true))
        assertEquals("mainpage.MainPageFragment", shown().last())
        // The bell is the toolbar's icon button at the top right (its icon has no description).
        val bell = SemanticsMatcher("the toolbar's bell") {
            SemanticsActions.OnClick in it.config && it.boundsInRoot.top < 60f && it.boundsInRoot.left > 240f
        }
        awaitUntil(what = "the bell") { compose.onAllNodes(bell).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(bell).onFirst().performClick()
        awaitUntil(what = "the news list") { shown().last() == "dimens.NewsListFragment" }
        // The seed's first news (its card is one node: the title with its date and text).
        val news = "Keys handed over in River Park"
        awaitUntil(what = news) { compose.onAllNodesWithText(news, substring = true).fetchSemanticsNodes().isNotEmpty() }
        navigator.goBack()
        awaitUntil(what = "back on the main page") { shown().last() == "mainpage.MainPageFragment" }
    }
}
