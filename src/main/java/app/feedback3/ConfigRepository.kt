package app.feedback3

/**
 * Sends the consultation form's request (implemented by ConsultationFeedbackRequester).
 */
interface ConfigRepository {
    suspend fun sendConsultationRequest(
        name: String,
        phone: String,
        projectSlug: String,
        projectUnitId: String,
        paymentMethod: String,
        paymentByInstallments: Boolean,
    )
}
