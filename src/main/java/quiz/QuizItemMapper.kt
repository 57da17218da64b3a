/*
 * Turns a quiz and the user's current selections into an ordered list of list items. loadItems
 * casts its input and builds a header: the gallery if present, the title, the date, and the
 * description if it is not empty. It then adds either the answerable questions with their saved
 * choices, or the results and user count once the quiz is answered or past its finish date. Option
 * rows are rebuilt from a selections map keyed by question id. The onTextChanged and
 * onScaleChanged functions are passed into the comment and scale items as they are built.
 */
package quiz

import app.feed.items.NewsDateItem
import app.listing.ItemBuilder
import app.metrics.CommentItem
import app.metrics.QuizAnsweredOptionItem
import app.metrics.QuizCheckboxOptionItem
import app.metrics.QuizDescriptionItem
import app.metrics.DataItemQuizScaleOption
import app.metrics.RadioOptionItem
import app.metrics.ScaleItem
import app.metrics.TextItem
import app.metrics.UsersCountItem
import app.notification2.UiText
import app.service.items.ServiceGalleryImageItem
import app.service.items.ServiceTitleItem
import com.beldevia.data.model.domain.news.QuizQuestion
import com.beldevia.data.model.domain.news.QuizQuestionResult
import com.beldevia.data.model.domain.news.QuizQuestionType
import com.beldevia.strana_android.screens.providedservice.adapter.ItemServiceGallery
import java.util.Date
import com.mikepenz.fastadapter.GenericItem

class QuizItemMapper : ItemBuilder<Any?>() {

    /**
     * Given to each comment item. It defaults to a no-op, and items capture whatever function is
     * set when loadItems runs, so assign it before building.
     */
    var onTextChanged: (Int, String) -> Unit = ::onTextAnswerChanged

    /**
     * Given to each scale option item in the same way as onTextChanged, with the same no-op
     * default.
     */
    var onScaleChanged: (Int, Int, Int) -> Unit = ::onScaleAnswerChanged

    /**
     * The input must be a QuizWithSelection; any other value, null included, fails the cast with
     * an exception.
     */
    override fun loadItems(data: Any?): List<GenericItem> =
        buildScreenItems((data as QuizWithSelection))

    private fun buildScreenItems(quizWithSelection: QuizWithSelection): List<GenericItem> {
        val list = mutableListOf<GenericItem>()
        val quiz = quizWithSelection.quiz
        val selections = quizWithSelection.selections
        val gallery = quiz.gallery
        if (!gallery.isNullOrEmpty()) {
            list.add(ItemServiceGallery(gallery.map { ServiceGalleryImageItem(it) }))
        }
        list.add(ServiceTitleItem(quiz.title))
        list.add(NewsDateItem(quiz.date))
        if (quiz.description.isNotEmpty()) {
            list.add(QuizDescriptionItem(quiz.description))
        }
        // Questions are shown only while the quiz is unanswered and finishDate has not passed. For
        // example, a finish date of yesterday switches the screen to results plus the user count.
        val isAvailable = !quiz.answered && !quiz.finishDate.before(Date())
        if (isAvailable) {
            list.addAll(mapQuestions(quiz.questions, selections))
        } else {
            list.addAll(mapResults(quiz.results))
            list.add(UsersCountItem(quiz.users))
        }
        return list

    }

    private fun mapQuestions(
        questions: List<QuizQuestion>,
        selections: Map<Int, QuizSelection>
    ): List<GenericItem> {
        val result = mutableListOf<GenericItem>()
        // Only questions marked available produce rows. Each gets a heading, then its option rows,
        // then a comment row if it is a text question.
        questions.filter { it.available }.forEach { question ->
            result.add(TextItem(question.text, required = question.isRequired, scaleCount = question.pointsQty))
            question.options.forEachIndexed { i, answer ->
                val selection = selections[question.id]
                val check = selection != null && selection.selectedAnswers.contains(answer.id)
                // The saved scale value for this option, falling back to 1 when no scale answer
                // matches the option id.
                val pointsQty = selection
                    ?.scaleAnswers
                    ?.firstOrNull { it.id == answer.id }
                    ?.number ?: 1
                // Question types other than the three below map to null, and the elvis return
                // skips that option without adding a row.
                result.add(
                    when (question.type) {
                        QuizQuestionType.SCALE -> ScaleItem(
                            DataItemQuizScaleOption(
                                text = answer.text,
                                optionId = answer.id,
                                parentId = question.id,
                                pointsQty = question.pointsQty,
                                number = pointsQty,
                                isLastItem = i == question.options.size - 1,
                                onScaleChanged = onScaleChanged
                            )
                        )

                        // The last-option flag goes into isSelected here and into selected for
                        // radio rows. For example, with three options it is true only at index 2.
                        QuizQuestionType.MULTI_SELECTION -> QuizCheckboxOptionItem(
                            text = answer.text,
                            optionId = answer.id,
                            parentId = question.id,
                            isChecked = check,
                            imageUrl = answer.image,
                            isSelected = i == question.options.size - 1
                        )

                        QuizQuestionType.SINGLE_SELECTION -> RadioOptionItem(
                            text = answer.text,
                            group = question.id,
                            slot = answer.id,
                            checked = check,
                            selected = i == question.options.size - 1,
                            imageUrl = answer.image
                        )

                        else -> null
                    } ?: return@forEachIndexed
                )
            }
            // A text question gets one comment row after its options, prefilled with the saved
            // text or an empty string.
            if (question.type == QuizQuestionType.TEXT) {
                val text = selections[question.id]?.textAnswer
                result.add(
                    CommentItem(
                        position = question.id,
                        hint = UiText.ResIdText(2131953197),
                        text = text ?: "",
                        onTextChanged = onTextChanged
                    )
                )
            }

        }
        return result
    }

    private fun mapResults(results: List<QuizQuestionResult>): List<GenericItem> {
        val list = mutableListOf<GenericItem>()
        // Text questions are left out of the results. Each remaining question yields a heading,
        // then one answered row per option, with the last row flagged.
        results.filter { it.questionType != QuizQuestionType.TEXT }.forEach { question ->
            list.add(TextItem(question.text, required = false, scaleCount = question.options[0].pointsQty))
            question.options.forEachIndexed { i, answer ->
                list.add(
                    QuizAnsweredOptionItem(
                        answer,
                        i == question.options.size - 1,
                        answer.pointsQty,
                        answer.image
                    )
                )
            }
        }
        return list
    }

    private fun onTextAnswerChanged(id: Int, answer: String) {
        // No-op default
    }

    private fun onScaleAnswerChanged(id: Int, value: Int, questionId: Int) {
        // No-op default
    }
}
