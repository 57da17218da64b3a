/*
 * Drives PIN creation as a two-entry comparison. Each value change from the fragment updates
 * either the first or the second PIN, and the title LiveData switches its prompt to match. Once
 * the second entry is complete, the two PINs are compared. A mismatch returns everything to the
 * first-entry state. A match calls signIn on the IO dispatcher and then navigates. Exceptions from
 * that coroutine go to navigator.handleError.
 */
package security.pin

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AuthApi
import app.navigation6.AwTab
import app.notification2.UiText
import com.beldevia.strana_android.R
import navigation4.RootNavigator
import navigation4.handleError
import ui.state.Event
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The confirmed flag only picks the navigation after a successful sign-in: true removes the AwTab
 * screen, false resets navigation.
 */
class PinCreateViewModel(
    private val confirmed: Boolean,
    private val securityRepository: AuthApi,
    private val navigator: RootNavigator
) : ViewModel() {

    private val titleLiveData = MutableLiveData<UiText>()
    val title: LiveData<UiText> get() = titleLiveData

    private val eventsLiveData = MutableLiveData<Event<Boolean>>()
    val events: LiveData<Event<Boolean>> get() = eventsLiveData

    private var firstEntryDone = false
    private var firstPin = ""
    private var secondPin = ""

    /**
     * If signIn throws, this handler receives the exception and the navigation after signIn is
     * skipped.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.handleError(exception)
        }
    }

    /**
     * Posts the first-entry prompt, so an observer gets a title as soon as it subscribes.
     */
    init {
        updateTitle()
    }

    fun navigateBack() {
        navigator.resetNavigation()
    }

    // The first completed entry is kept, the second one is compared against it
    fun onValueChanged(value: String, isCompleted: Boolean) {
        // Example: for "1", "12", "123" and then "1234" with isCompleted true, firstPin follows
        // each partial value. On "1234" firstEntryDone becomes true and Event(false) is posted, so
        // the fragment clears the field.
        if (!firstEntryDone) {
            firstEntryDone = isCompleted
            firstPin = value
            if (isCompleted) {
                eventsLiveData.postValue(Event(false))
            }
        } else {
            secondPin = value
            if (isCompleted) {
                submitPin()
            }
        }
        updateTitle()
    }

    private fun updateTitle() {
        val title = if (!firstEntryDone)
            UiText.ResIdText(R.string.security_pin_create_first_message)
        else
            UiText.ResIdText(R.string.security_pin_create_second_message)
        titleLiveData.postValue(title)
    }

    private fun submitPin() {
        // Example: a first PIN of "1234" and a second of "1235" clear both PINs and
        // firstEntryDone. Event(true) is posted and a message is shown. The updateTitle call in
        // onValueChanged then posts the first-entry prompt again.
        if (firstPin != secondPin) {
            firstPin = ""
            secondPin = ""
            firstEntryDone = false
            eventsLiveData.postValue(Event(true))
            navigator.showMessage(UiText.ResIdText(R.string.security_pin_create_mismatch_message))
            return
        }
        // The launch runs in viewModelScope, so it is cancelled if the view model is cleared
        // before signIn returns.
        viewModelScope.launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                securityRepository.signIn(firstPin)
            }
            if (confirmed) {
                navigator.removeScreen(AwTab())
            } else {
                navigator.resetNavigation()
            }
        }
    }

}
