/*
 * Holds the offer screen state in a StateFlow that starts from OfferState(isReadOnly) and loads
 * the offer text as soon as the model is created. Typed email is trimmed and validated into
 * EmailState. Submitting sends the email, then either navigates by tag or posts a refresh event
 * and goes back. Failures in the launched coroutines go to ErrorHandler.
 */
package app.offer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
import app.velveno.ScreensRouter
import ui.state.Event
import ui.state.postContent
import loyalty.offer.OfferRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.text.Regex
import navigation4.RootNavigator
import navigation4.postError
import offer.state.EmailState
import offer.state.OfferState

internal class OfferViewModel(
    private val isReadOnly: Boolean,
    private val tag: String,
    private val returnToPrevScreen: Boolean,
    private val router: ScreensRouter,
    private val navigator: RootNavigator,
    private val repository: OfferRepository,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    private val exceptionHandler = ErrorHandler()
    private val mutableState = MutableStateFlow(OfferState(isReadOnly))

    val state = mutableState.asStateFlow()

    /**
     * Gets a LiveData from the shared cache, keyed by the event class name and this screen's tag,
     * which receives the refresh event.
     */
    private val resultLiveData: MutableLiveData<Event<RecordingRefreshEvent>> =
        resultsBuffer.getViewModel(RecordingRefreshEvent::class.java.name, tag)

    init {
        launchEmailCheck()
    }

    private fun launchEmailCheck() = viewModelScope.launch(exceptionHandler) {
        mutableState.update { it.copy(offerText = repository.fetchOfferInformation(), loading = false) }
    }

    fun submitEmail(emailState: EmailState) = viewModelScope.launch(exceptionHandler) {
        val email = emailState.email

        repository.sendOfferInformation(email)

        // When returning, the refresh event is posted before goBack so it is already in the
        // LiveData when the previous screen resumes.
        if (!returnToPrevScreen) router.navigateTo(tag)
        else {
            resultLiveData.postContent(RecordingRefreshEvent)
            navigator.goBack()
        }
    }

    // An empty address is not reported as invalid
    private fun isEmailInvalid(email: String) =
        email.isNotEmpty() && !Regex(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+"
        ).matches(email.trim())

    fun onEmailChanged(email: String) {
        mutableState.update {
            // Whitespace-only input is stored as "" and still flagged invalid, because the
            // emptiness check sees the untrimmed text.
            it.copy(emailState = EmailState(email.trim(), isEmailInvalid(email)))
        }
    }

    fun onBackClicked() {
        navigator.goBack()
    }

    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Clears loading so a failed fetch or send does not leave the screen spinning, then
         * reports the exception through the navigator.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableState.update { it.copy(loading = false) }
            navigator.postError(exception)
        }
    }

    private companion object
}
