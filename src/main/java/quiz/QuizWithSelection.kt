/*
 * Bundles a quiz with its selections keyed by question id, for the mapper.
 */
package quiz

import com.beldevia.data.model.domain.news.Quiz

data class QuizWithSelection(
    val quiz: Quiz,
    val selections: Map<Int, QuizSelection>
)
