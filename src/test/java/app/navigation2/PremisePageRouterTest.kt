package app.navigation2

import app.bundle.FragmentScreen
import app.nortavia.NortaViaFragment
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.domain.useful_info.DalveLixData
import com.beldevia.data.model.domain.useful_info.DalveLixService
import com.github.terrakok.cicerone.Screen
import app.locks.ProvidersTab
import dalvelix.DalveLixFragment
import dalvelix.DalveLixViewModel
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import org.robolectric.Shadows.shadowOf
import testing.ScreenActivity
import testing.awaitText
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * The premise page ("About the flat") on App's graph against the stand-in server with the example seed:
 * its sections show the seed's premise, company and useful info, and its router (NortaViaRouter) opens
 * the company's page, its requisites, the documents with the PDF viewer, the phone directory and a group
 * of useful services; back returns to the page that opened each.
 */
@RunWith(RobolectricTestRunner::class)
class PremisePageRouterTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private val opened = mutableListOf<Screen>()

    private fun recordScreens() = loadKoinModules(module {
        single<RootNavigator> {
            object : RootNavigator() {
                override fun setScreen(screen: Screen) { opened += screen }
            }
        }
    })

    private fun content(screen: Screen) = (screen as FragmentScreen).createContentFragment()

    @After
    fun tearDown() = stopKoin()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Waits for [text], swiping the screen's list up until it shows (a list item is composed only when shown). */
    private fun ComposeTestRule.scrollTo(text: String) =
        awaitUntil(step = { waitForIdle() }, what = text) {
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty().also { shown ->
                if (!shown) onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeUp(startY = bottom * 0.8f, endY = bottom * 0.4f, durationMillis = 500) }
            }
        }

    private fun ComposeTestRule.tap(text: String) {
        scrollTo(text)
        onAllNodesWithText(text).onFirst().performScrollTo().performClick()
    }

    @Test
    fun premisePageShowsItsSectionsAndOpensTheCompanyItsPhonesAndDocuments() {
        val koin = GlobalContext.get()
        val navigator = koin.get<RootNavigator>()
        val page = ScreenActivity(navigator)
        try {
            // "About the flat" on the main page opens the premise page.
            navigator.setScreen(koin.get<app.navigation6.ScreenFactory>().createPremiseScreen(PREMISE, "About the flat"))
            awaitUntil(what = "the premise page") { page.shown() == NortaViaFragment::class.java.name }
            // The premise's details (seed v2/premises/<id>/details) and its company (premises/company/info).
            listOf("Garden Quarter", "0000012", "Example Service Company", "1 Example street").forEach { compose.scrollTo(it) }

            // The company card's details button opens the company's page; its phone calls, its requisites open.
            compose.tap("About the company")
            compose.awaitText("Sample City, Garden Street 3")
            compose.tap("+7 999 000-33-44")
            assertEquals("tel:+7 999 000 33 44", shadowOf(page.activity).nextStartedActivity.data.toString())
            compose.tap("Реквизиты")
            compose.awaitText("Example Service Company LLC")
            navigator.goBack()
            compose.awaitText("Sample City, Garden Street 3")
            navigator.goBack()

            // The documents list (the company's "Documents") opens a document in the PDF viewer, which downloads it.
            compose.tap("Documents")
            compose.tap("Floor plan.pdf")
            awaitUntil(what = "the PDF viewer") { page.shown() == app.pdfviewer.PdfViewerFragment::class.java.name }
            awaitUntil(what = "the document's download") {
                server.requests.any { it.path == "/media/docs/floor-plan.pdf" && it.seedFile != null }
            }
            navigator.goBack()
            compose.awaitText("Meter photo.jpg")
            navigator.goBack()

            // The useful-info section (v2/services/premise/<id>/useful_info): the phone directory and its providers.
            compose.tap("Phone directory")
            compose.awaitText("Emergency services")
            compose.tap("Water supply")
            compose.awaitText("City Water Utility")
            navigator.goBack()
            compose.awaitText("Dispatch service")
            navigator.goBack()
            compose.tap("Household help")
            compose.awaitText("Plumber visit")
        } finally {
            page.close()
        }
    }

    @Test
    fun usefulInfoPageListsTheGroupAndRoutesItsServices() {
        recordScreens()
        val data = DalveLixData(
            "Useful",
            listOf(
                DalveLixService("Loyalty", "s-1", ServiceType.LOYALTY, null),
                DalveLixService("Info", "s-2", ServiceType.INFO, null),
            ),
        )
        assertTrue(content(evtaza.DalveLixScreen(data)) is DalveLixFragment)
        val viewModel = GlobalContext.get().get<DalveLixViewModel> { parametersOf(data) }
        assertEquals(listOf("Loyalty", "Info"), viewModel.servicesState.value.services.map { it.name })

        viewModel.servicesState.value.services.forEach(viewModel::openService)

        assertEquals(listOf(ProvidersTab::class, app.navigation6.ServiceFragmentScreen::class), opened.map { it::class })
    }
}
