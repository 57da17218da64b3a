package app.recording

import app.screens2.BillsRepository
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.nio.file.Files

/**
 * Cancelling a recording the server refuses (a seed with the recording but no cancel answer: 404):
 * the page posts the error, stops its pending state and stays open.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingCancelErrorTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            val seed = Files.createTempDirectory("seed").toFile()
            val detail = "rest/POST/client_api/v2/tickets/key_issue/detail.json"
            File("stubs/seed/example/$detail").copyTo(File(seed, detail))
            server = StubServer(seed)
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    private class Router : BillsRepository {
        val opened = mutableListOf<String>()
        override fun openDateZone(tag: String, id: String, zone: DateWithZone?) { opened += "date" }
        override fun openMap(address: String, coordinate: String, icon: String) { opened += "map" }
        override fun openEmptyScreen() { opened += "close" }
        override fun openWebPage(url: String) { opened += "page" }
        override fun openHtml(html: String) { opened += "html" }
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

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aRefusedCancelPostsTheErrorAndKeepsThePage() {
        val viewModel = GlobalContext.get().get<RecordingTicketViewModel> { parametersOf("ki-4101", true) }
        awaitUntil { viewModel.stateFlow.value.data != null }
        viewModel.cancelRecording()
        awaitUntil { navigator.errors.isNotEmpty() }
        assertEquals(404, (navigator.errors.single() as HttpException).code())
        assertFalse(viewModel.stateFlow.value.pendingLoading)
        assertEquals(emptyList<String>(), router.opened)
    }
}
