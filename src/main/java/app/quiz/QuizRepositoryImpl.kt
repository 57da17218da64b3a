/*
 * Sends quiz answers and loads a quiz page; when that quiz is already answered, it fetches
 * per-answer statistics and merges them into result questions. Only that answered path sets the
 * shared results flow to the quiz id; getResults exposes this flow, which holds -1 until then.
 */
package app.quiz

import app.api.ClientApi
import retrofit2.await
import com.beldevia.data.model.domain.news.QuizAnswers
import com.beldevia.data.model.domain.news.QuizOptionResult
import com.beldevia.data.model.domain.news.QuizPage
import com.beldevia.data.model.domain.news.QuizQuestionResult
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.mappers.toNetwork
import com.beldevia.data.model.network.ImageNt
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Репозиторий для работы с квизом
 */
class QuizRepositoryImpl(
    private val api: ClientApi,
) : QuizRepository {

    override suspend fun submitAnswers(answers: QuizAnswers) {
        api.sendQuizAnswers(answers.toNetwork()).await()
    }

    override fun getResults() = results

    override suspend fun loadQuestion(id: Int): QuizPage {
        val page = api.getQuiz(id).toDomain()
        // Unanswered quizzes come back as mapped, with no statistics request and results left
        // unchanged.
        if (!page.quiz.answered) return page

        val stats = api.getQuizAnswersStatistic(id)

        // Maps each statistics question id to its answers; percent divides the raw value by 100,
        // so 45 gives 0.45, and answeredByUser is false when userAnswer is null.
        val statsQuestionsMap = stats.questions.associate { item ->
            val infos = item.answers.map { answer ->
                AnswerInfo(
                    id = answer.id,
                    percent = answer.value?.let { it / 100 },
                    image = answer.image?.url,
                    pointsQty = answer.pointsQty,
                    answeredByUser = item.userAnswer?.any { it.id == answer.id } ?: false,
                )
            }
            item.id to infos
        }

        // Options with no matching statistics get selectedByUser false, percent 0 and null image
        // and points.
        val updatedQuestions = page.quiz.questions.map { question ->
            val answersInfo = statsQuestionsMap[question.id]
            QuizQuestionResult(
                id = question.id,
                text = question.text,
                questionType = question.type,
                options = question.options.map { option ->
                    val info = answersInfo?.firstOrNull { it.id == option.id }
                    QuizOptionResult(
                        id = option.id,
                        text = option.text,
                        selectedByUser = info?.answeredByUser ?: false,
                        percent = info?.percent ?: 0f,
                        image = info?.image,
                        pointsQty = info?.pointsQty
                    )
                }
            )
        }
        // users takes the highest count among statistics questions, or 0 when the list is empty.
        val mostAnswered = stats.questions.maxByOrNull { it.count }?.count ?: 0
        val gallery = stats.gallery?.map(ImageNt::url)
        val updatedQuiz = page.quiz.copy(
            answered = true,
            results = updatedQuestions,
            users = mostAnswered,
            gallery = gallery
        )

        // Collectors of getResults see the id of the last answered quiz loaded.
        results.value = id

        return page.copy(quiz = updatedQuiz)
    }

    private val results = MutableStateFlow(-1)

    /**
     * Holds one answer's statistics until they are matched to a page option by id.
     */
    data class AnswerInfo(
        val id: Int,
        val percent: Float?,
        val image: String?,
        val pointsQty: Int?,
        val answeredByUser: Boolean,
    )
}
