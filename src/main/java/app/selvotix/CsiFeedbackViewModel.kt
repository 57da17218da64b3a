/*
 * Drives a CSI feedback screen: it loads a questionnaire for an id, fetches detail for an existing
 * session if there is one, then combines the user's answers with the selected premise and sends
 * them. loadCsi must have filled csiFeedback before submitFeedback runs, because assembly reads
 * the questionnaire id from it. Without a session id the feedback is sent and the reply decides
 * the rating state. With a session id it is submitted to that session instead. Each coroutine
 * reports failures through one shared handler.
 */
package app.selvotix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.feedback.api.FeedbackApi
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.feedback.CsiFeedback
import com.beldevia.data.model.domain.feedback.CsiFeedbackDetail
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.QuestionnaireCSI
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation4.RootNavigator
import navigation4.postErrorOnMain
import paging.CachedFetcher

class CsiFeedbackViewModel(
    private val sessionId: String?,
    private val feedbackType: FeedbackType,
    private val orderId: String?,
    private val premiseId: String?,
    private val feedbackRepository: FeedbackApi,
    private val premiseRepository: AccountRepository,
    private val navigator: RootNavigator
) : ViewModel() {

    companion object

    /**
     * Questions
     */
    private val mutableCsiFeedback: MutableLiveData<QuestionnaireCSI?> = MutableLiveData()
    val csiFeedback: LiveData<QuestionnaireCSI?> = mutableCsiFeedback

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableFeedbackType: MutableLiveData<FeedbackType> = MutableLiveData()

    val feedbackTypeLive: LiveData<FeedbackType> = mutableFeedbackType

    private val mutableDetail: MutableLiveData<CsiFeedbackDetail> = MutableLiveData()
    val detail: LiveData<CsiFeedbackDetail> = mutableDetail

    private val mutableStoreRating: MutableLiveData<RatingSourceState> = MutableLiveData()
    val storeRating: LiveData<RatingSourceState> = mutableStoreRating

    /**
     * Premise
     */
    private val pollIdFlow = CachedFetcher {
        // With no selected property this throws PremiseNotSelectedException, which leaves
        // assembleFeedback and reaches the exception handler.
        premiseRepository.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
    }

    /**
     * Every launch in this class uses this handler, so an uncaught failure in any of them goes to
     * the navigator.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        navigator.postErrorOnMain(e)
    }

    init {
        mutableFeedbackType.value = feedbackType
        // Detail is fetched only when a session id is given. postValue is needed because the write
        // happens on the IO dispatcher.
        sessionId?.let {
            viewModelScope.launch(exceptionHandler) {
                // take detail
                withContext(Dispatchers.IO) {
                    mutableDetail.postValue(feedbackRepository.fetchFeedbackForSession(it))
                }
            }
        }
    }

    private suspend fun handleResponse(feedback: CsiFeedback) {
        val res = feedbackRepository.sendCsiFeedback(feedback)
        // Switching to Main lets the LiveData value be set directly.
        withContext(Dispatchers.Main) {
            val tips = res.tipsUrl
            val rating = res.feedback.rating ?: 0
            mutableStoreRating.value = when {
                // Tips need a rating of at least 3 and a non-empty tips URL. For example, rating 4
                // with a URL gives Tips, while rating 2 or an empty URL gives Source. A null
                // rating counts as 0.
                rating >= 3 && !tips.isNullOrEmpty() -> RatingSourceState.Tips(tips, res.storeRatingSource)
                else -> RatingSourceState.Source(res.storeRatingSource)
            }
        }
    }

    private suspend fun assembleFeedback(
        comment: String,
        score: Int,
        points: List<Int>
    ): CsiFeedback {
        // If no questionnaire has been loaded yet, this throws and submission stops before
        // anything is sent.
        val pollId = csiFeedback.value?.id?.toInt() ?: throw IllegalArgumentException("Invalid CSI Poll ID")
        val premiseId = pollIdFlow.fetch()
        // premise takes the selected property id, while service takes the constructor's premiseId
        // and ticket takes orderId.
        return CsiFeedback(
            comment = comment,
            csiPoll = pollId,
            premise = premiseId,
            rating = score,
            points = points,
            service = this.premiseId,
            ticket = orderId
        )
    }

    private suspend fun saveFeedback(sessionId: String, feedback: CsiFeedback) {
        feedbackRepository.submitCsiFeedback(sessionId, feedback)
        withContext(Dispatchers.Main) {
            // After a session save, the state is always a Source with no rating source, whatever
            // the score was.
            mutableStoreRating.value = RatingSourceState.Source(null)
        }
    }

    fun startLoading() {
        mutableLoading.value = true
    }

    fun loadCsi(csiId: Int) {
        viewModelScope.launch(exceptionHandler) {
            // TICKET and CANCEL_TICKET pass only the order id with no type. SERVICE passes the
            // type and premiseId. Any other type passes only the type.
            val newCsi = when (feedbackType) {
                FeedbackType.TICKET ->
                    feedbackRepository.submitFeedbackWithComment(csiId, null, null, orderId)
                FeedbackType.CANCEL_TICKET ->
                    feedbackRepository.submitFeedbackWithComment(csiId, null, null, orderId)
                FeedbackType.SERVICE ->
                    feedbackRepository.submitFeedbackWithComment(csiId, feedbackType, premiseId, null)
                else ->
                    feedbackRepository.submitFeedbackWithComment(csiId, feedbackType, null, null)
            }
            // viewModelScope runs on the main dispatcher, so the value is set directly here.
            mutableCsiFeedback.value = newCsi
        }
    }

    fun submitFeedback(comment: String, score: Int, points: List<Int>) {
        viewModelScope.launch(exceptionHandler) {
            // Assembly and sending run on IO, and both branches switch back to Main for their
            // LiveData writes.
            withContext(Dispatchers.IO) {
                val feedback = assembleFeedback(comment, score, points)
                // A null session means a new send whose reply picks Tips or Source. Otherwise the
                // feedback is attached to the given session.
                if (sessionId == null)
                    handleResponse(feedback)
                else
                    saveFeedback(sessionId, feedback)
            }
        }
    }

}
