/*
 * Adapts the reservation contract onto the consultation repository: each submitted reservation
 * becomes one consultation request.
 */
package app.feedback2

import city.consultation.FeedbackRequestRepository

class FeedbackRequester(
    private val feedbackRequestRepository: FeedbackRequestRepository,
) : PremiseReservationRepository {

    override suspend fun submitReservation(
        requestPoint: String,
        eventKey1: String,
        eventKey2: String,
        flag1: String,
        flag2: String,
        flag: Boolean
    ) {
        // The fixed source tag goes first and the boolean moves to second position; the five
        // strings follow in their received order.
        feedbackRequestRepository.requestConsultation(
            "mobile-dsl-booking",
            flag,
            requestPoint,
            eventKey1,
            eventKey2,
            flag1,
            flag2,
        )
    }

    companion object
}
