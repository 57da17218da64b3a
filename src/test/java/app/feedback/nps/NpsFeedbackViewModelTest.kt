package app.feedback.nps

import app.feedback.api.FeedbackApi
import com.beldevia.data.model.domain.feedback.CsiFeedback
import com.beldevia.data.model.domain.feedback.FeedbackSourceType
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.QuestionnaireCSI
import com.beldevia.data.model.domain.feedback.StoreRatingSource
import com.beldevia.data.model.domain.feedback.nps.NpsFeedback
import com.beldevia.data.model.domain.feedback.nps.NpsFeedbackDetail
import com.beldevia.data.model.domain.feedback.nps.NpsFeedbackSkip
import com.beldevia.data.model.domain.feedback.nps.SendNpsFeedbackResponse
import com.beldevia.data.model.mappers.RatingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The NPS poll: the score loads its questionnaire, and submitting sends score, points and the resident answer. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NpsFeedbackViewModelTest {

    private val dispatcher = UnconfinedTestDispatcher()

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val source = StoreRatingSource(needRating = true, ratingLink = null, type = FeedbackSourceType.STORE)

    private inner class Feedback : FeedbackApi {
        val questionnaires = mutableListOf<Pair<Int, String?>>()
        val sent = mutableListOf<NpsFeedback>()
        override suspend fun submitFeedback(rating: Int, type: FeedbackType, sessionId: String?): QuestionnaireCSI {
            questionnaires += rating to sessionId
            return QuestionnaireCSI("12", RatingType.NEGATIVE, emptyList(), "title", "text")
        }
        override suspend fun submitNpsFeedback(feedback: NpsFeedback): SendNpsFeedbackResponse {
            sent += feedback
            return SendNpsFeedbackResponse(NpsFeedbackDetail("1", "12", feedback.rating, feedback.points), source)
        }
        override suspend fun fetchFeedbackStatus(sessionId: String) = false
        override suspend fun fetchFeedbackForSession(sessionId: String) = error("unused")
        override suspend fun sendCsiFeedback(feedback: CsiFeedback) = error("unused")
        override suspend fun skipNpsFeedback(skip: NpsFeedbackSkip) = Unit
        override suspend fun submitCsiFeedback(sessionId: String, feedback: CsiFeedback) = Unit
        override suspend fun submitFeedbackWithComment(rating: Int, type: FeedbackType?, sessionId: String?, comment: String?): QuestionnaireCSI =
            error("unused")
    }

    private class Navigator : RootNavigator() {
        val errors = mutableListOf<Throwable>()
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    @Test
    fun submitSendsTheScoreThePointsAndTheResidentAnswerForThePremise() {
        val api = Feedback()
        val navigator = Navigator()
        val vm = NpsFeedbackViewModel("premise-1", isRequired = true, feedbackRepository = api, navigator = navigator)

        // no questionnaire loaded yet: nothing is sent, the error is shown and loading ends
        vm.submitFeedback()
        assertTrue(navigator.errors.single() is IllegalArgumentException)
        assertEquals(false, vm.loading.value)
        assertTrue(api.sent.isEmpty())

        vm.onScoreSelected(3)
        dispatcher.scheduler.advanceUntilIdle()
        assertEquals(listOf(3 to null), api.questionnaires)
        assertEquals("12", vm.csi.value?.id)

        vm.setSelectedIds(listOf(4, 5))
        vm.setLoadingState(true) // the resident box is ticked
        vm.submitFeedback()
        dispatcher.scheduler.advanceUntilIdle()

        assertEquals(NpsFeedback(12, "premise-1", 3, listOf(4, 5), isResident = false), api.sent.single())
        assertSame(source, (vm.submitResult.value as RatingResult.Submitted).source)
        assertEquals(false, vm.loading.value)
        assertNull(navigator.errors.getOrNull(1))
    }
}
