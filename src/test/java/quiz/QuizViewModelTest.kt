package quiz

import analytics.AnalyticsSender
import analytics.NewsAndNotificationsAnalytics
import analytics.YandexEventsSender
import app.quiz.QuizRepository
import com.beldevia.data.model.domain.news.Quiz
import com.beldevia.data.model.domain.news.QuizAnswers
import com.beldevia.data.model.domain.news.QuizPage
import com.beldevia.data.model.domain.news.QuizQuestion
import com.beldevia.data.model.domain.news.QuizQuestionType
import com.beldevia.data.model.domain.news.QuizResponseOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import testing.awaitUntil

/** A question that depends on an answer shows up once that answer is picked; one page means "send". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuizViewModelTest {

    private class FakeQuizRepository(private val page: QuizPage) : QuizRepository {
        override suspend fun loadQuestion(id: Int): QuizPage = page
        override suspend fun submitAnswers(quizAnswers: QuizAnswers) = Unit
        override fun getResults(): Flow<Int> = emptyFlow()
    }

    private fun question(id: Int, dependsOnAnswers: List<Int>?) = QuizQuestion(
        id = id, text = "q$id", type = QuizQuestionType.SINGLE_SELECTION,
        options = listOf(QuizResponseOption(10 * id + 1, "a", id, null), QuizResponseOption(10 * id + 2, "b", id, null)),
        code = null, dependsOnAnswers = dependsOnAnswers, dependsOnQuestions = null,
        isRequired = true, page = 1, pointsQty = null
    )

    @Test
    fun answerUnlocksDependentQuestionAndSingleLastPageAllowsSending() {
        val quiz = Quiz(
            id = 5, title = "t", description = "", date = Date(0), finishDate = Date(Long.MAX_VALUE),
            questions = listOf(question(1, null), question(2, listOf(11))), answered = false,
            results = emptyList(), users = 0, gallery = null, category = null, iSendToEmail = null
        )
        val viewModel = QuizViewModel(
            5,
            FakeQuizRepository(QuizPage(1, quiz)),
            NewsAndNotificationsAnalytics(AnalyticsSender(YandexEventsSender())),
            RootNavigator()
        )
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val shown = mutableListOf<QuizWithSelection>()
        var buttons: ButtonAvailability? = null
        viewModel.quizFlow.onEach { shown += it }.launchIn(scope)
        viewModel.buttons.onEach { buttons = it }.launchIn(scope)

        awaitUntil { shown.isNotEmpty() }
        assertEquals(listOf(true, false), shown.last().quiz.questions.map { it.available })

        viewModel.selectAnswer(1, 11, false)

        awaitUntil { shown.last().quiz.questions.all { it.available } }
        assertEquals(setOf(11), shown.last().selections.getValue(1).selectedAnswers)
        awaitUntil { buttons == ButtonAvailability(send = true, forward = false, back = false) }
        scope.cancel()
    }
}
