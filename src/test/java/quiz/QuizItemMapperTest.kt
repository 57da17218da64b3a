package quiz

import app.metrics.QuizCheckboxOptionItem
import app.metrics.RadioOptionItem
import app.metrics.ScaleItem
import app.metrics.UsersCountItem
import com.beldevia.data.model.domain.news.Quiz
import com.beldevia.data.model.domain.news.QuizQuestion
import com.beldevia.data.model.domain.news.QuizQuestionType
import com.beldevia.data.model.domain.news.QuizResponseOption
import com.beldevia.data.model.domain.news.ScaleAnswer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The quiz screen lists open questions with the user's picks, and results once closed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuizItemMapperTest {

    private fun question(id: Int, type: QuizQuestionType) = QuizQuestion(
        id = id, text = "q$id", type = type,
        options = listOf(QuizResponseOption(10 * id + 1, "a", id, null), QuizResponseOption(10 * id + 2, "b", id, null)),
        code = null, dependsOnAnswers = null, dependsOnQuestions = null, isRequired = true, page = 1, pointsQty = 5
    )

    private fun quiz(answered: Boolean, finish: Date) = Quiz(
        id = 1, title = "t", description = "", date = Date(0), finishDate = finish,
        questions = listOf(
            question(1, QuizQuestionType.SINGLE_SELECTION),
            question(2, QuizQuestionType.MULTI_SELECTION),
            question(3, QuizQuestionType.SCALE)
        ),
        answered = answered, results = emptyList(), users = 17, gallery = null, category = null, iSendToEmail = null
    )

    @Test
    fun openQuizShowsOptionsWithSelections() {
        val selections = mapOf(
            1 to QuizSelection(selectedAnswers = setOf(12)),
            2 to QuizSelection(selectedAnswers = setOf(21)),
            3 to QuizSelection(scaleAnswers = listOf(ScaleAnswer(32, 4)))
        )
        val items = QuizItemMapper().loadItems(QuizWithSelection(quiz(false, Date(Long.MAX_VALUE)), selections))

        val radios = items.filterIsInstance<RadioOptionItem>()
        assertEquals(listOf(false, true), radios.map { it.checked })
        assertEquals(listOf(1, 1), radios.map { it.width })
        assertEquals(listOf(11, 12), radios.map { it.height })
        val boxes = items.filterIsInstance<QuizCheckboxOptionItem>()
        assertEquals(listOf(true, false), boxes.map { it.isVisible() })
        assertEquals(listOf(false, true), boxes.map { it.isSelected })
        val scales = items.filterIsInstance<ScaleItem>().map { it.data }
        assertEquals(listOf(1, 4), scales.map { it.number })
        assertEquals(listOf(3, 3), scales.map { it.parentId })
    }

    @Test
    fun closedQuizShowsResultsAndParticipants() {
        val items = QuizItemMapper().loadItems(QuizWithSelection(quiz(false, Date(0)), emptyMap()))

        assertTrue(items.none { it is RadioOptionItem || it is ScaleItem })
        assertEquals(17, items.filterIsInstance<UsersCountItem>().single().count)
    }
}
