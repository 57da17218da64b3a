/*
 * Pairs a selections map keyed by int with a version number.
 */
package quiz

data class QuizSelectionInfo(
    val selections: Map<Int, QuizSelection> = emptyMap(),
    val version: Long = 0L
)
