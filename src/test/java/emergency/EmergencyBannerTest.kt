package emergency

import app.account.repository.AccountRepository
import app.mainpage2.EmergencySectionRepository
import com.beldevia.data.model.domain.emergency.OutagePeriod
import com.beldevia.data.model.domain.main_page.EmergencyEvent
import com.beldevia.data.model.domain.main_page.EmergencySectionData
import com.github.terrakok.cicerone.Screen
import java.util.Date
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFragment
import navigation3.PageScreen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import testing.ScreenActivity
import testing.awaitText
import ui.shutdowns.ShutdownsDetailFragment
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil
import velnevan.VelneVanFragment

/**
 * The main page's emergency banner (App's Koin graph, the stand-in server, the example seed's premise
 * selected): it shows the premise's current outages; a tap opens the outage list, whose outage opens
 * its page with the server's details (back returns to the list), or the outage's own page when there is one.
 */
@RunWith(RobolectricTestRunner::class)
class EmergencyBannerTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()

        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private val opened = mutableListOf<Screen>()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun recordScreens() = loadKoinModules(module {
        single<RootNavigator> {
            object : RootNavigator() {
                override fun presentScreen(screen: Screen) { opened += screen }
            }
        }
    })

    @Before
    fun selectPremise() = runBlocking {
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
    }

    @After
    fun tearDown() = stopKoin()

    private fun banner(): EmergencyViewModel {
        val banner = GlobalContext.get().createScope<MainPageFragment>("page").get<EmergencyViewModel>()
        awaitUntil { !banner.uiState.value.isLoading }
        return banner
    }

    @Test
    fun theBannerShowsThePremiseOutagesAndOpensTheirListWhoseOutageOpensItsPage() {
        val page = ScreenActivity(GlobalContext.get().get())
        try {
            val banner = banner()
            assertEquals(listOf("Hot water maintenance", "Lift inspection"), banner.uiState.value.data!!.events.map { it.title })
            assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/outages/banner/?premise_id=$PREMISE") })

            // The list (seed v2/outages), an outage's page (v2/outages/501) with its details, and back to the list.
            banner.onBannerClicked()
            awaitUntil(what = "the outage list") { page.shown() == VelneVanFragment::class.java.name }
            compose.awaitText("Lift inspection")
            // Each outage's type as its tag (seed outage_type: planned, emergency).
            compose.awaitText("Planned outage")
            compose.awaitText("Emergency outage")
            compose.onNodeWithText("Hot water maintenance").performClick()
            awaitUntil(what = "the outage's page") { page.shown() == ShutdownsDetailFragment::class.java.name }
            compose.awaitText("Garden Quarter Utilities")
            compose.awaitText("Scheduled maintenance of the hot water pipes")
            page.back()
            awaitUntil(what = "back on the list") { page.shown() == VelneVanFragment::class.java.name }
            compose.awaitText("Lift inspection")
        } finally {
            page.close()
        }
    }

    @Test
    fun aSingleOutageOpensItsOwnPage() {
        recordScreens()
        loadKoinModules(module {
            scope<MainPageFragment> {
                scoped<EmergencySectionRepository> {
                    object : EmergencySectionRepository {
                        override suspend fun getEmergencySection() =
                            EmergencySectionData(listOf(EmergencyEvent(501, "Hot water maintenance", OutagePeriod.Expired(Date(0)), "water", null)))
                    }
                }
            }
        })
        banner().onBannerClicked()
        assertTrue(opened.single() is PageScreen)
    }
}
