package app.invoice.checkout

import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.server.StubServer
import testing.awaitUntil
import torridex.PremiseOperationActions
import java.nio.file.Files
import java.util.Date

/**
 * The invoice checkout when the server has no such invoice (a seed without it: 404): the page stops
 * loading, posts the error and shows no invoice, so paying and appeals have nothing to act on.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceCheckoutErrorTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(Files.createTempDirectory("seed").toFile())
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    private class Recorder : RootNavigator() {
        val errors = mutableListOf<Throwable>()
        override fun setScreen(screen: Screen) = Unit
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private class Actions : PremiseOperationActions {
        val opened = mutableListOf<String>()
        override fun openPremiseOperation(tag: String, i: Int, premiseId: String, premiseName: String, operationType: OperationType, d: Double) { opened += "pay" }
        override fun showOkDialog() { opened += "ok dialog" }
        override fun openDocument(document: Document, date: Date) { opened += "document" }
        override fun openAppeal(name: String, tag: String, appealId: String) { opened += "appeal" }
    }

    private val navigator = Recorder()
    private val actions = Actions()

    @Before
    fun setUp() = loadKoinModules(module {
        single<RootNavigator> { navigator }
        single<PremiseOperationActions> { actions }
    })

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anInvoiceTheServerDoesNotHavePostsTheErrorAndStopsLoading() {
        val viewModel = GlobalContext.get().get<InvoiceCheckoutViewModel> {
            parametersOf("main", OperationType.INVOICE, "premise", "Flat 12", 1)
        }
        awaitUntil { !viewModel.uiState.value.isLoading }
        assertNull(viewModel.uiState.value.data)
        assertEquals(404, (navigator.errors.single() as HttpException).code())
        // With no invoice there is no accrual to appeal.
        viewModel.submitAppeal("a1")
        assertEquals(emptyList<String>(), actions.opened)
    }
}
