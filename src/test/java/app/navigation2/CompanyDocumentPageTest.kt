package app.navigation2

import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.premise_info.DocumentClickAction
import com.github.terrakok.cicerone.Screen
import legal.ui.GalleNexFragment
import legal.ui.GalleNexViewModel
import navigation4.RootNavigator
import app.nortavia.NortaViaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import premise.company.CompanySectionViewModel
import testing.SeedServer
import testing.awaitUntil

/**
 * A company document of the premise page (App's Koin graph, the stand-in server): the document the
 * company section lists as a page opens the document page, which loads the document's text by its code.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyDocumentPageTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private val opened = mutableListOf<Screen>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aDocumentOfTheCompanyOpensItsPageWithItsText() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { opened += screen }
                }
            }
        })
        val section = GlobalContext.get().createScope("premise", named<NortaViaFragment>())
            .get<CompanySectionViewModel> { parametersOf(PREMISE) }
        // The placeholder (two blank documents) stands until the company comes in.
        awaitUntil { section.uiState.value.data?.id == "c-1" }
        val rules = section.uiState.value.data!!.documents.single { it.clickActionType == DocumentClickAction.SHOW_CONTENT }

        section.onDocumentClick(rules)
        val page = (opened.single() as FragmentScreen).createContentFragment()
        assertTrue(page is GalleNexFragment)
        val code = page.requireArguments().getString("extra_legal_document")!!
        assertEquals("rules", code)

        val document = GlobalContext.get().get<GalleNexViewModel> { parametersOf(code) }
        awaitUntil { !document.loadingFlow.value && document.htmlFlow.value.isNotEmpty() }
        assertTrue(document.htmlFlow.value.startsWith("<h1>House rules</h1>"))
        assertTrue(server.requests.any { it.path == "/client_api/legal_documents/?code=rules" })
    }
}
