package app.feedback.api;

import com.beldevia.data.model.domain.feedback.CsiFeedback;
import com.beldevia.data.model.domain.feedback.FeedbackType;
import com.beldevia.data.model.domain.feedback.nps.NpsFeedback;
import com.beldevia.data.model.domain.feedback.nps.NpsFeedbackSkip;

import kotlin.coroutines.Continuation;

/**
 * API для работы с Feedback/NPS
 */

public interface FeedbackApi {
    /**
     * These are Kotlin suspend functions seen from Java: each returns either its result or
     * COROUTINE_SUSPENDED, and later resumes through the Continuation.
     */
    Object submitFeedback (int rating, FeedbackType feedbackType, String comment, Continuation continuation);
    
    Object submitNpsFeedback (NpsFeedback npsFeedback, Continuation continuation);
    
    Object fetchFeedbackStatus (String platform, Continuation continuation);
    
    Object fetchFeedbackForSession (String platform, Continuation continuation);
    Object sendCsiFeedback (CsiFeedback csiFeedback, Continuation continuation);
    Object skipNpsFeedback (NpsFeedbackSkip npsFeedbackSkip, Continuation continuation);
    Object submitCsiFeedback (String source, CsiFeedback csiFeedback, Continuation continuation);
    
    /**
     * Takes the same inputs as submitFeedback, plus a source string.
     */
    Object submitFeedbackWithComment (int rating, FeedbackType feedbackType, String comment, String source, Continuation continuation);
}
