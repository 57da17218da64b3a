package phone.directory.screen

import android.os.Looper
import app.screens.companyinfo.CompanyInfoViewModel
import app.taldalia.data.TaldaLiaRepository
import app.validation.FieldListener
import navigation4.RootNavigator
import taldalia.TaldaLiaViewModel
import company.requisites.ElteLioViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer

/**
 * The management company's screens as the services tab opens them, on App's Koin graph against the
 * stand-in server with the example seed: the company card, its requisites, its phone directory,
 * the premise's technical documents.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyScreensTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper until [read] gives a value (the reply comes in on OkHttp's threads). */
    private fun <T : Any> await(read: () -> T?): T = testing.awaitValue(read = read)

    private inline fun <reified T : Any> viewModel(vararg params: Any): T =
        GlobalContext.get().get<T> { parametersOf(*params) }

    @Test
    fun phoneDirectoryListsTheOrganizationsAndProviderTypes() {
        val viewModel = viewModel<PhoneDirectoryViewModel>("c-1")
        val directory = await { viewModel.uiState.value.directory }

        assertEquals(listOf("Emergency services", "Dispatch service"), directory.organizations.map { it.name })
        assertEquals(listOf("112", "+7 999 000 11 22"), directory.organizations[0].phones.map { it.value })
        assertEquals(listOf("t-water", "t-power"), directory.providersTypes.map { it.typeId })
        assertEquals(false, viewModel.uiState.value.loading)
    }

    @Test
    fun aCompanyWithoutDirectoryLeavesTheScreenEmptyAndStopsLoading() {
        val viewModel = viewModel<PhoneDirectoryViewModel>("c-none")
        await { server.requests.firstOrNull { it.path.contains("telephone_directory/c-none") } }
        await { viewModel.uiState.value.takeIf { !it.loading } }

        assertNull(viewModel.uiState.value.directory)
    }

    @Test
    fun companyCardAndItsRequisitesLoad() {
        val card = viewModel<CompanyInfoViewModel>("c-1")
        val info = await { card.uiState.value.info }
        assertEquals("Example Service Company", info.name)
        assertEquals(listOf("+7 999 000 33 44", "+7 999 000 55 66"), info.phones.map { it.phone })
        assertTrue(info.elteLio)

        val requisites = viewModel<ElteLioViewModel>("c-1")
        val items = await { requisites.state.value.requisites.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Full name", "Tax number", "Bank account"), items.map { it.title })
        assertEquals(false, requisites.state.value.isLoading)
    }

    @Test
    fun technicalDocumentsListAndAPdfOpensInThePdfViewer() {
        val opened = mutableListOf<String>()
        // The document router (app.navigation2.UrlRouter) opens a PDF in the PDF viewer (clearError)
        // and anything else in the image viewer (showError).
        val router = object : FieldListener {
            override fun clearError(fieldKey: String) { opened += "pdf $fieldKey" }
            override fun showError(fieldKey: String) { opened += "image $fieldKey" }
        }
        val koin = GlobalContext.get()
        val viewModel = TaldaLiaViewModel(
            "Documents", "5d0c6f2e-0000-4000-8000-000000000101", "tech",
            koin.get<TaldaLiaRepository>(), router, koin.get<RootNavigator>(),
        )
        val docs = await { viewModel.uiState.value.docs.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Floor plan.pdf", "Meter photo.jpg"), docs.map { it.name })

        docs.forEach(viewModel::openDoc)
        assertEquals(listOf("pdf ${docs[0].url}", "image ${docs[1].url}"), opened)
    }
}
