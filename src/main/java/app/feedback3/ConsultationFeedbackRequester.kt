package app.feedback3

import feedback.FeedbackRequestRepository

class ConsultationFeedbackRequester(
    private val feedbackRequestRepository: FeedbackRequestRepository,
) :
    ConfigRepository {

    override suspend fun requestFeedback(
        tag: String,
        tel: String,
        message: String,
        referer: String,
        prom: String,
        byDev: Boolean,
    ) {
        // Every request uses the fixed type "lot-consultation-order", and prom is passed on as
        // preset.
        feedbackRequestRepository.sendFeedbackRequest(
            type = "lot-consultation-order",
            byDev = byDev,
            tag = tag,
            tel = tel,
            message = message,
            referer = referer,
            preset = prom,
        )
    }

    companion object
}
