package app.feedback.api

import app.api.ClientApi
import app.db.migrations.CompletionNpsPollDao
import app.net.awaitCall
import com.beldevia.data.model.domain.feedback.CsiFeedback
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.nps.NpsFeedback
import com.beldevia.data.model.domain.feedback.nps.NpsFeedbackSkip
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.mappers.toDomainNps
import com.beldevia.data.model.mappers.toNetwork
import com.beldevia.data.model.network.feedback.NtRatingType

/**
 * Реализация репозитория для работы с обратной связью.
 *
 * @property api API для взаимодействия с сервером
 */
class FeedbackRepositoryImpl(
    private val api: ClientApi,
    private val completionNpsPollDao: CompletionNpsPollDao,
) : FeedbackApi {

    override suspend fun submitNpsFeedback(feedback: NpsFeedback) =
        api.sendNpsFeedback(feedback.toNetwork()).toDomain()

    /**
     * awaitCall waits for the call and returns nothing from its response to the caller.
     */
    override suspend fun submitCsiFeedback(sessionId: String, feedback: CsiFeedback) {
        awaitCall(api.updateCsiFeedback(sessionId, feedback.toNetwork()))
    }

    override suspend fun skipNpsFeedback(skip: NpsFeedbackSkip) {
        awaitCall(api.skipNpsFeedback(skip.toNetwork()))
    }

    override suspend fun fetchFeedbackForSession(sessionId: String) =
        api.getCsiFeedbackDetail(sessionId).toDomain()

    override suspend fun sendCsiFeedback(feedback: CsiFeedback) =
        api.sendCsiFeedback(feedback.toNetwork()).toDomain()

    /**
     * Only the isAvailable flag of the reply is returned.
     */
    override suspend fun fetchFeedbackStatus(sessionId: String) =
        api.getNpsAvailability(sessionId).isAvailable

    override suspend fun submitFeedback(rating: Int, type: FeedbackType, sessionId: String?) =
        api.getQuestionnaireCSI(
            rating = NtRatingType.findByNPSRating(rating).value,
            feedbackType = type.toNetwork().value,
            service = sessionId,
            ticketId = null,
        ).toDomainNps(rating)

    /**
     * A null type sends a null ratingDesc, so a comment can be sent without a category.
     */
    override suspend fun submitFeedbackWithComment(
        rating: Int,
        type: FeedbackType?,
        sessionId: String,
        comment: String,
    ) = api.getQuestionnaireCSI(
        rating = NtRatingType.findByRating(rating).value,
        feedbackType = type?.toNetwork()?.value,
        service = sessionId,
        ticketId = comment,
    ).toDomain(rating)
}
