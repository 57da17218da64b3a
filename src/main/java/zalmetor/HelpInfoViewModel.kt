package zalmetor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consultation.R
import com.apollographql.apollo3.ApolloClient
import app.feedback.FeedbackFormInput
import app.graphql.queries.FeedbackRequestSendMutation
import app.notification2.UiText
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError

/**
 * The help info page's send (zalmetor/composition/HelpInfoUiKt.kt), written from its calls (no file
 * held it): the help form's name, phone and comment go out as a feedback request (the app's request
 * that carries a name, a phone and a message), its form kind [FORM_KIND] an assumed value (the tree
 * names none; the page's registration phone and flag, its view model's parameters, go into none
 * of the request's fields). It goes without the buyer's city (the Slug-City header of
 * city.consultation.ConsultationRepositoryImpl, which refuses to send without one): who signs in or
 * up has none stored. Sent, it shows the consultation's "request sent" message; a failure goes to the
 * navigator. While a request is out another tap sends nothing; reset() lets the next tap send again.
 */
class HelpInfoViewModel(
    registrationPhone: String,
    viewShowNumberIsValid: Boolean,
    private val apolloClient: ApolloClient,
    private val navigator: RootNavigator,
) : ViewModel() {
    private var sending: Job? = null

    fun submit(name: String, phone: String, comment: String) {
        if (sending != null) return
        sending = viewModelScope.launch {
            runCatching {
                val input = FeedbackFormInput(firstAndLastName = Optional.present(name), phone = Optional.present(phone), message = Optional.present(comment))
                apolloClient.mutation(FeedbackRequestSendMutation(Optional.present(input), FORM_KIND, false)).execute()
                    .data?.feedbackRequestMutation?.ok?.takeIf { it } ?: throw IllegalArgumentException("Sending help request is not successful")
            }.onSuccess { navigator.showMessage(UiText.ResIdText(R.string.consultation_success_title)) }
                .onFailure { navigator.postError(it) }
        }
    }

    fun reset() {
        sending = null
    }

    companion object {
        const val FORM_KIND = "registration-help"
    }
}
