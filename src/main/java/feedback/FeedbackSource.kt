package feedback

/**
 * Whether the NPS poll is to be shown for a premise.
 */
interface FeedbackSource {
    suspend fun submit(s: String): Boolean
}
