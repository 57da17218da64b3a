/*
 * Implements FeedbackSource by passing each submitted string straight to
 * FeedbackApi.fetchFeedbackStatus.
 */
package feedback

import app.feedback.api.FeedbackApi

class FeedbackService(      private val feedbackRepository: FeedbackApi,

) : FeedbackSource {

    override suspend fun submit(s: String) = feedbackRepository.fetchFeedbackStatus(s)



}
