package app.selvotix

import app.account.repository.AccountRepository
import com.beldevia.data.model.domain.feedback.FeedbackType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.io.File
import testing.awaitUntil

/**
 * Rating a finished request (the rate-service dialog's model) with App's Koin graph against the
 * stand-in server: the request's questionnaire is asked for by the rating and the ticket, and the
 * rating goes out with the picked points for the selected premise.
 */
@RunWith(RobolectricTestRunner::class)
class RateFinishedRequestTest {

    companion object {
        private lateinit var server: StubServer
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"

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

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) = awaitUntil(timeoutSeconds = 20, condition = condition)

    @Test
    fun `a finished request is rated with the questionnaire's points`() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        val viewModel = koin.get<CsiFeedbackViewModel> { parametersOf(null, FeedbackType.TICKET, "t-7", null) }
        viewModel.loadCsi(5)
        waitFor { viewModel.csiFeedback.value != null }
        assertTrue(server.requests.any { it.path.startsWith("/client_api/feedback/csi_poll/?rating=positive") && "ticket_id=t-7" in it.path })

        viewModel.submitFeedback("Quick and tidy", 5, listOf(1))
        waitFor { viewModel.storeRating.value != null }
        val sent = server.requests.single { it.method == "POST" && it.path == "/client_api/feedback/send_feedback/" }.body
        listOf("\"csi_poll\":31", "\"premise\":\"$PREMISE\"", "\"rating\":5", "\"feedback_points\":[1]", "\"ticket\":\"t-7\"", "Quick and tidy")
            .forEach { assertTrue(sent, it in sent) }
        // The server asks for no store rating after this one.
        assertEquals(false, (viewModel.storeRating.value as RatingSourceState.Source).source?.needRating)
    }
}
