/*
 * Runs an NPS rating screen. Each chosen score waits one second, then asks the feedback API for a
 * CSI questionnaire, which is published through csi. That questionnaire's poll id is later needed
 * both to submit and to skip. On submit, the score, the selected item ids and a service-score flag
 * are sent as one NpsFeedback, and the outcome is published through submitResult. Failures in any
 * coroutine launched here turn loading off and are reported through the navigator.
 */
package app.feedback.nps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.api.FeedbackApi
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.QuestionnaireCSI
import com.beldevia.data.model.domain.feedback.nps.NpsFeedback
import com.beldevia.data.model.domain.feedback.nps.NpsFeedbackSkip
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import java.util.concurrent.TimeUnit

class NpsFeedbackViewModel(
    private val premiseId: String,
    private val isRequired: Boolean,
    private val feedbackRepository: FeedbackApi,
    private val navigator: RootNavigator,
) : ViewModel() {
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableCsi = MutableLiveData<QuestionnaireCSI>()
    val csi: LiveData<QuestionnaireCSI> = mutableCsi

    private val mutableSubmitResult = MutableLiveData<RatingResult>()
    val submitResult: LiveData<RatingResult> = mutableSubmitResult

    /**
     * Separate from loading: it changes only through setLoadingState and is read on submit to work
     * out the service-score flag.
     */
    private val mutableLoadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = mutableLoadingState.asStateFlow()

    /**
     * Starts at 10, but submitting needs csi, and only loadCsi fills csi after onScoreSelected has
     * replaced this value.
     */
    private var npsScore: Int = 10

    private var selectedIds = listOf<Int>()

    /**
     * Shared by every coroutine launched here, so an API error or a missing poll id stops that
     * work, sets loading to false and passes the exception to the navigator.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        mutableLoading.value = false
        navigator.postError(exception)
    }

    private var loadCsiJob: Job? = null

    private fun loadCsi() {
        loadCsiJob?.cancel()
        loadCsiJob = viewModelScope.launch(exceptionHandler) {
            mutableLoading.value = true
            // Waits one second before each request; every score change starts its own request and
            // cancels the previous one.
            delay(TimeUnit.SECONDS.toMillis(1))
            val feedback = feedbackRepository.submitFeedback(npsScore, FeedbackType.NPS, null)
            mutableCsi.value = feedback
            mutableLoading.value = false
        }
    }

    fun onScoreSelected(score: Int) {
        npsScore = score
        loadCsi()
    }

    fun submitFeedback() {
        viewModelScope.launch(exceptionHandler) {
            mutableLoading.value = true

            // Throws when no questionnaire has arrived yet, for example when submit is tapped
            // during the one-second pause after a score is chosen.
            val csiPollId = csi.value?.id?.toInt() ?: throw IllegalArgumentException("Invalid CSI Poll ID")
            // With isRequired set, this is the inverse of loadingState, so a loadingState of true
            // sends false. When isRequired is not set, it is always true.
            val isServiceScoreCorrect = if (isRequired) !loadingState.value else true
            val feedback = NpsFeedback(
                csiPollId,
                premiseId,
                npsScore,
                selectedIds,
                isServiceScoreCorrect
            )

            val result = feedbackRepository.submitNpsFeedback(feedback)

            mutableSubmitResult.value = RatingResult.Submitted(result.storeRatingSource)
            mutableLoading.value = false
        }
    }

    fun setLoadingState(state: Boolean) {
        mutableLoadingState.value = state
    }

    fun setSelectedIds(idSelectedItems: List<Int>) {
        selectedIds = idSelectedItems
    }

    fun skipFeedback() {
        viewModelScope.launch(exceptionHandler) {
            // Uses the same poll-id rule as submitFeedback, but skipping sends only the poll id
            // and premiseId.
            val pollId = csi.value?.id?.toInt() ?: throw IllegalArgumentException("Invalid CSI Poll ID")
            val skipFeedback = NpsFeedbackSkip(pollId, premiseId)
            feedbackRepository.skipNpsFeedback(skipFeedback)
        }
    }

    companion object
}
