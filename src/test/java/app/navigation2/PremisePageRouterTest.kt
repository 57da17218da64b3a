package app.navigation2

import app.bundle.FragmentScreen
import app.company2.TelbeRia
import app.nortavia.NortaViaFragment
import app.navigation6.DocumentScreen
import app.validation.PremiseContentScreen
import browser.fragment.WebPageScreen
import com.beldevia.data.model.domain.premise_info.DocumentClickAction
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.domain.useful_info.DalveLixData
import com.beldevia.data.model.domain.useful_info.DalveLixService
import com.github.terrakok.cicerone.Screen
import app.dalrinix.ui.DalriNixFragment
import app.locks.ProvidersTab
import dalvelix.DalveLixFragment
import dalvelix.DalveLixViewModel
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import phone.directory.screen.PhoneDirectoryFragment
import premise.company.CompanySectionViewModel
import stubs.server.StubServer
import taldalia.TaldaLiaFragment
import legal.ui.GalleNexFragment
import testing.awaitUntil
import java.io.File

/**
 * The premise page's router (NortaViaRouter, bound in App's graph) takes the company section's taps to
 * the company's screens, its documents and its plan, against the stand-in server with the example seed.
 */
@RunWith(RobolectricTestRunner::class)
class PremisePageRouterTest {
    companion object {
        private lateinit var server: StubServer
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.shutdown()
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

    @Test
    fun companySectionOpensCompanyDocumentsAndPlan() {
        recordScreens()
        val scope = GlobalContext.get().createScope("premise", named<NortaViaFragment>())
        val viewModel = scope.get<CompanySectionViewModel> { parametersOf(PREMISE) }
        awaitUntil { viewModel.uiState.value.data?.id == "c-1" }
        val docs = viewModel.uiState.value.data!!.documents
        assertEquals(
            listOf(DocumentClickAction.SHOW_PLAN, DocumentClickAction.SHOW_LIST, DocumentClickAction.SHOW_CONTENT),
            docs.map { it.clickActionType },
        )

        viewModel.openCompany("c-1")
        docs.drop(1).forEach(viewModel::onDocumentClick)
        // The plan opens once the premise's address has come in as well.
        awaitUntil {
            viewModel.onDocumentClick(docs[0])
            opened.size == 4
        }

        assertEquals(
            listOf(TelbeRia::class, PremiseContentScreen::class, DocumentScreen::class, WebPageScreen::class),
            opened.map { it::class },
        )
        assertTrue(content(opened[0]) is PhoneDirectoryFragment)
        assertTrue(content(opened[1]) is TaldaLiaFragment)
        assertTrue(content(opened[2]) is GalleNexFragment)
        assertTrue(content(opened[3]) is DalriNixFragment)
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
