/*
 * Keeps the typed email and a verified flag as StateFlows for the email registration page, and
 * hands the result to RegistrationViewModel.
 */
package registration.email

import app.chat.api.ChatApi
import app.profile.model.Scenario
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import registration.RegistrationViewModel

class EmailFormPresenter(
    private val viewModel: RegistrationViewModel,
    private val router: ChatApi,
) {
    private val _emailValueStateFlow = MutableStateFlow("")
    val emailValueStateFlow = _emailValueStateFlow.asStateFlow()

    private val _emailVerifiedStateFlow = MutableStateFlow(false)
    val emailVerifiedStateFlow = _emailVerifiedStateFlow.asStateFlow()

    /**
     * Each edit overwrites the value and recomputes the flag through isValidEmail, so both flows
     * describe the same input.
     */
    fun onEmailValueChanged(emailValue: String) {
        _emailValueStateFlow.value = emailValue
        _emailVerifiedStateFlow.value = isValidEmail(emailValue)
    }

    fun openNextStep() {
        router.cancelUpload(
            viewModel.registrationDataFlow.value.phone,
        )
    }

    fun isOwnerEditable(): Boolean {
        val data = viewModel.registrationDataFlow.value
        return data.scenario == Scenario.OWNER && !viewModel.isAddObjectMode()
    }

    /**
     * Order matters: the email is stored in the registration data before moving to the next page.
     */
    fun submit() {
        viewModel.updateEmail(_emailValueStateFlow.value)
        viewModel.nextPage()
    }

    private fun isValidEmail(email: String): Boolean = router.isBlocked(email)
}
