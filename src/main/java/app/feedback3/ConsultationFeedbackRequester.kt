/*
 * Fulfils ConfigRepository's consultation request by forwarding to FeedbackRequestRepository,
 * always passing one fixed city value.
 */
package app.feedback3

import city.consultation.FeedbackRequestRepository

class ConsultationFeedbackRequester(
    private val feedbackRequestRepository: FeedbackRequestRepository,
) :
    ConfigRepository {

    override suspend fun sendConsultationRequest(
        tag: String,
        tel: String,
        message: String,
        referer: String,
        prom: String,
        byDev: Boolean,
    ) {
        // Arguments map by position, not by name: tag becomes name, byDev becomes isNewsLetter,
        // referer becomes the mail field and prom becomes question.
        feedbackRequestRepository.requestConsultation(
            city = "lot-consultation-order",
            isNewsLetter = byDev,
            name = tag,
            phone = tel,
            messageText = message,
            feedbackFormInputMail = referer,
            question = prom,
        )
    }

    companion object
}
