package city.consultation

/**
 * Sends a consultation request through the GraphQL feedback mutation.
 */
interface FeedbackRequestRepository {

    suspend fun requestConsultation(
        city: String,
        isNewsLetter: Boolean,
        name: String?,
        phone: String?,
        messageText: String?,
        feedbackFormInputMail: String?,
        question: String?,
    )
}
