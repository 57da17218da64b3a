package app.deeplink

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.beldevia.strana_android.ManifestProviders
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import navigation4.RootNavigator
import org.robolectric.Shadows.shadowOf
import testing.ScreenActivity
import testing.sees
import pager.PagerFragment
import testing.awaitUntil
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer

/**
 * The deep-link router on App's Koin graph against the stand-in server on the example seed: every link
 * it handles gives screens whose fragments open, a meter's link shows the seed's meter and the outages push's
 * link the premise's outages, back returning to the main page under them, and links it cannot show give nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScreensTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()

        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    /** Each link the router handles, as the start and the pushes build them, and the fragments its screens open. */
    @Test
    fun everyLinkOpensItsScreens() {
        val router = GlobalContext.get().get<DeepLinkRouter>()
        val expected = linkedMapOf(
            "news/7" to listOf("PagerFragment", "NotificationsFragment", "NewsDetailsFragment"),
            "logon" to listOf("EnterPhoneFragment"),
            "quiz/7" to listOf("PagerFragment", "NotificationsFragment", "QuizFragment"),
            "auth" to listOf("EnterPhoneFragment"),
            "register_success" to listOf("JalreVoFragment"),
            "main" to listOf("PagerFragment"),
            "payments" to listOf("PagerFragment"),
            "loyalty" to listOf("NorviRioFragment"),
            "payments_history" to listOf("PagerFragment"),
            "invoice" to listOf("PagerFragment"),
            "flat_selection" to listOf("JalreVoFragment"),
            "useful_info/p1" to listOf("PagerFragment", "NortaViaFragment"),
            "intercom_call/true" to listOf("IntercomCallFragment"),
            "meters/5" to listOf("PagerFragment", "CounterInfoFragment"),
            "meter_verification" to listOf("PagerFragment", "CountersFragment"),
            "report/3" to listOf("PagerFragment", "ReportFragment"),
            "premise_users" to listOf("PremiseUsersFragment"),
            "main_with_premise/p1?second_step=news/7" to listOf("PagerFragment"),
            "appeal/a1" to listOf("PagerFragment", "ServiceRequestFragment"),
            "ticket_error" to listOf("PagerFragment"),
            "shutdowns" to listOf("PagerFragment", "VelneVanFragment"),
            "register_reject/999" to listOf("RegistrationConsiderationFragment"),
            "registration_in_progress/999" to listOf("RegistrationConsiderationFragment"),
            "notifications" to listOf("PagerFragment", "NotificationsFragment"),
            "push_ble" to listOf("PagerFragment", "SolmeTiaFragment"),
            "catalog" to listOf("PagerFragment", "SolsaNiaFragment"),
            "catalog_premise" to listOf("PagerFragment", "SolsaNiaFragment", "TelraTroFragment"),
            "service/s1" to listOf("PagerFragment", "ServiceConstructorFragment"),
        )
        expected.forEach { (path, fragments) ->
            val opened = router.toScreens("resident://app/$path").map { screen ->
                (screen as FragmentScreen).createFragment(FragmentFactory()).javaClass.simpleName
            }
            assertEquals(path, fragments, opened)
        }

        // A link to a screen of its own shows the seed's data: a meter's page (meter/301) by its number,
        // and back returns to the main page under it.
        val navigator = GlobalContext.get().get<RootNavigator>()
        val page = ScreenActivity(navigator)
        val clock = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        try {
            navigator.replaceAllScreens(*router.toScreens("resident://app/meters/301"))
            awaitUntil(step = clock, what = "the meter's page") { page.sees(compose, "№HW-0301") }
            page.back()
            awaitUntil(step = clock, what = "back to the main page") { page.top() is PagerFragment && !page.sees(compose, "№HW-0301") }
            // The outages push's link (main_with_premise/<premise>?second_step=shutdowns): the premise's outages
            // listed from client_api/v2/outages, and back to the main page.
            navigator.replaceAllScreens(*router.toScreens("resident://app/main_with_premise/$PREMISE?second_step=shutdowns"))
            awaitUntil(step = clock, what = "the outage list") { page.sees(compose, "Hot water maintenance") && page.sees(compose, "Lift inspection") }
            assertEquals("/client_api/v2/outages/?premise_id=$PREMISE&status__in=planned%2Cin_progress", server.requests.last { it.path.startsWith("/client_api/v2/outages/?") }.path)
            page.back()
            awaitUntil(step = clock, what = "back to the main page") { page.top() is PagerFragment && !page.sees(compose, "Lift inspection") }
            // A catalogue push's premise link (catalog_premise/<city>/<type>/<id>/<pk>/<article>) for a parking
            // place: its card (app.di7's ParkingRepository) with the seed's number and area.
            navigator.replaceAllScreens(*router.toScreens("resident://app/catalog_premise/city-1/parking/parking-1/null/RP-P01"))
            val shows = { text: String -> compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty() }
            awaitUntil(step = clock, what = "the parking place's card") { shows("№ P01") && shows("14.0 m²") }
        } finally {
            page.close()
        }
    }

    /**
     * A catalogue push's extras (its catalog_payload: Green Hill's flats) open the catalogue filtered to the
     * project, its two flats of the seed's four, and back returns to the main page. The buyer
     * pager's pages lay out only when the window is drawn: the host step (ManifestProviders, native graphics) draws it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCatalogPushOpensTheCatalogueOnItsProjectsFlats() {
        ManifestProviders.install(ApplicationProvider.getApplicationContext())
        val router = GlobalContext.get().get<DeepLinkRouter>()
        val navigator = GlobalContext.get().get<RootNavigator>()
        val page = ScreenActivity(navigator)
        val clock = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val push = Bundle().apply {
            putString("notification_type", "catalog")
            putString("catalog_payload", """{"city":"city-1","type":"flat","project":"project-2","building":""}""")
        }
        try {
            navigator.replaceAllScreens(*router.toScreens(router.buildDeepLink(false, null, push, null, null)))
            awaitUntil(step = clock, what = "Green Hill's flats") { page.sees(compose, "2 flats") }
            page.back()
            awaitUntil(step = clock, what = "back to the main page") { page.top() is PagerFragment && !page.sees(compose, "2 flats") }
        } finally {
            page.close()
        }
    }

    @Test
    fun anUnknownOrIncompleteLinkOpensNothingItCannotShow() {
        val router = GlobalContext.get().get<DeepLinkRouter>()
        assertTrue(router.toScreens("resident://app/unknown_screen").isEmpty())
        assertTrue(router.toScreens("resident://app/service").isEmpty())
        assertTrue(router.toScreens("resident://app/intercom_call/maybe").isEmpty())
        // A news link without a numeric id keeps the main page and the notification list.
        assertEquals(2, router.toScreens("resident://app/news/latest").size)
    }
}
