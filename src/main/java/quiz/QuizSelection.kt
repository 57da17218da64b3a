/*
 * Holds one question's chosen option ids, text answer and scale answers.
 */
package quiz

import com.beldevia.data.model.domain.news.ScaleAnswer

data class QuizSelection(
    val selectedAnswers: Set<Int> = emptySet(),
    val textAnswer: String? = null,
    val scaleAnswers: List<ScaleAnswer>? = null
)
