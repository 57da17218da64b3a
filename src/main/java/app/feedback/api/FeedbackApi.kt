package app.feedback.api

import com.beldevia.data.model.domain.feedback.CsiFeedback
import com.beldevia.data.model.domain.feedback.CsiFeedbackDetail
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.QuestionnaireCSI
import com.beldevia.data.model.domain.feedback.SendCsiFeedbackResponse
import com.beldevia.data.model.domain.feedback.nps.NpsFeedback
import com.beldevia.data.model.domain.feedback.nps.NpsFeedbackSkip
import com.beldevia.data.model.domain.feedback.nps.SendNpsFeedbackResponse

/**
 * API для работы с Feedback/NPS
 */
interface FeedbackApi {
    suspend fun submitFeedback(rating: Int, type: FeedbackType, sessionId: String?): QuestionnaireCSI

    suspend fun submitNpsFeedback(feedback: NpsFeedback): SendNpsFeedbackResponse

    suspend fun fetchFeedbackStatus(sessionId: String): Boolean

    suspend fun fetchFeedbackForSession(sessionId: String): CsiFeedbackDetail

    suspend fun sendCsiFeedback(feedback: CsiFeedback): SendCsiFeedbackResponse

    suspend fun skipNpsFeedback(skip: NpsFeedbackSkip)

    suspend fun submitCsiFeedback(sessionId: String, feedback: CsiFeedback)

    /**
     * Takes the same inputs as submitFeedback, plus a comment.
     */
    suspend fun submitFeedbackWithComment(
        rating: Int,
        type: FeedbackType?,
        sessionId: String,
        comment: String,
    ): QuestionnaireCSI
}
