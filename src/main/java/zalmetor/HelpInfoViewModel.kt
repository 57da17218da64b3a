package zalmetor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import city.consultation.FeedbackRequestRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError

/**
 * The help info page's send (zalmetor/composition/HelpInfoUiKt.kt), written from its calls (no file
 * held it): the help form's name, phone and comment go out as a feedback request (the app's request
 * that carries a name, a phone and a message), its form kind [FORM_KIND] an assumed value (the tree
 * names none; the page's registration phone and flag, its view model's parameters, go into none
 * of the request's fields). A failure goes to the navigator. While a request is out another tap sends nothing;
 * reset() lets the next tap send again.
 */
class HelpInfoViewModel(
    registrationPhone: String,
    viewShowNumberIsValid: Boolean,
    private val feedbackRequestRepository: FeedbackRequestRepository,
    private val navigator: RootNavigator,
) : ViewModel() {
    private var sending: Job? = null

    fun submit(name: String, phone: String, comment: String) {
        if (sending != null) return
        sending = viewModelScope.launch {
            runCatching {
                feedbackRequestRepository.requestConsultation(FORM_KIND, false, name, phone, comment, null, null)
            }.onFailure { navigator.postError(it) }
        }
    }

    fun reset() {
        sending = null
    }

    companion object {
        const val FORM_KIND = "registration-help"
    }
}
