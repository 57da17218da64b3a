package app.feedback2

/**
 * Sends the premise reservation form's request (implemented by FeedbackRequester).
 */
interface PremiseReservationRepository {
    suspend fun submitReservation(
        name: String,
        phone: String,
        projectSlug: String,
        premiseId: String,
        paymentMethod: String,
        isComfort: Boolean,
    )
}
