package quiz

import androidx.fragment.app.FragmentFactory
import app.deeplink.DeepLinkRouter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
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
 * A quiz as its push link opens it (`quiz/7`: the main page, the notifications, the quiz page), with
 * App's Koin graph against the stand-in server: the page's questions come from the server, the
 * question that depends on an answer shows once that answer is picked, and the answers are sent.
 */
@RunWith(RobolectricTestRunner::class)
class QuizPageTest {
    companion object {
        private lateinit var server: StubServer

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

    @Test
    fun `the linked quiz loads from the server and its answers are sent`() {
        val koin = GlobalContext.get()
        val page = koin.get<DeepLinkRouter>().toScreens("resident://app/quiz/7").last() as FragmentScreen
        val fragment = page.createFragment(FragmentFactory())
        assertTrue(fragment is QuizFragment)
        // The view model is made with the page's argument, as the fragment makes it.
        val quizId = fragment.requireArguments().get("extra_quiz_id")
        val viewModel = koin.get<QuizViewModel> { parametersOf(quizId) }

        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val shown = mutableListOf<QuizWithSelection>()
        var buttons: ButtonAvailability? = null
        viewModel.quizFlow.onEach { shown += it }.launchIn(scope)
        viewModel.buttons.onEach { buttons = it }.launchIn(scope)

        awaitUntil(timeoutSeconds = 20) { shown.isNotEmpty() }
        assertEquals("Courtyard survey", shown.last().quiz.title)
        assertEquals(listOf(true, false), shown.last().quiz.questions.map { it.available })

        viewModel.selectAnswer(71, 711, false)
        awaitUntil { shown.last().quiz.questions.all { it.available } }
        viewModel.selectAnswer(72, 722, false)
        awaitUntil { buttons == ButtonAvailability(send = true, forward = false, back = false) }

        viewModel.submitQuiz()
        val sent = { server.requests.filter { it.method == "POST" && it.path == "/client_api/news/quiz/send_answer/" } }
        awaitUntil(timeoutSeconds = 20) { sent().isNotEmpty() }
        val body = sent().single().body
        assertTrue(body, body.contains("\"quiz\":7") && body.contains("711") && body.contains("722"))
        scope.cancel()
    }
}
