package app.feedback2

import data.feedback.FeedbackRequestRepository

class FeedbackRequester(
    private val feedbackRequestRepository: FeedbackRequestRepository,
) : PremiseReservationRepository {

    override suspend fun sendFeedbackRequest(
        requestPoint: String,
        eventKey1: String,
        eventKey2: String,
        flag1: String,
        flag2: String,
        flag: Boolean
    ) {
        // The source tag is fixed here, and flag goes second, ahead of the point and keys, unlike
        // this method's own parameter order.
        feedbackRequestRepository.requestFeedback(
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
