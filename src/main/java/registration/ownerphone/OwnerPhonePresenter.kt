/*
 * Keeps the phone input for the owner/tenant registration step, validates it on each edit and, on
 * submit, checks it against the selected premise through RegistrationRepository. checkOwner reads
 * the input stored by onPhoneChanged and runs in the RegistrationViewModel's scope. It then
 * advances registration, shows a blocked notice through the router, or flags the number as taken,
 * and failures go to the navigator.
 */
package registration.ownerphone

import androidx.lifecycle.viewModelScope
import app.chat.api.ChatApi
import app.net.RegistrationRepository
import app.profile.model.CommonData
import app.profile.model.Scenario
import resources.AppStrings
import app.ui.visibility.Provider
import app.uikit.ComposeTextContainer
import com.beldevia.data.model.domain.authentication.CheckPremiseOwnerResponse
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import registration.RegistrationViewModel

/**
 * Внесение телефона собственника/арендатора
 */
class OwnerPhonePresenter(
    private val viewModel: RegistrationViewModel,
    private val registrationRepository: RegistrationRepository,
    private val navigator: RootNavigator,
    private val router: ChatApi
) : Provider<StateFlow<Boolean>>{

    /**
     * Catches exceptions from checkOwner's coroutine, including the premise and response failures
     * below.
     */
    private val exceptionHandler = CoroutineErrorHandler()
    private val takenPhone = MutableStateFlow(false)
    private val takenPhoneState: StateFlow<Boolean> = takenPhone.asStateFlow()

    private val phoneInput = MutableStateFlow("")
    private val phoneValidInput = MutableStateFlow(false)
    private val phoneTakenInput = MutableStateFlow(false)

    val phoneFlow: StateFlow<String> = phoneInput.asStateFlow()
    val phoneValidFlow: StateFlow<Boolean> = phoneValidInput.asStateFlow()
    val phoneTakenFlow: StateFlow<Boolean> = phoneTakenInput.asStateFlow()

    override fun get(): StateFlow<Boolean> {
        return takenPhoneState
    }

    fun onPhoneChanged(value: String) {
        phoneInput.value = value
        phoneValidInput.value = value.isValidPhone()
        // Any edit clears the taken flag, so a warning from an earlier checkOwner disappears once
        // the user types.
        phoneTakenInput.value = false
    }

    /**
     * Проверка, что сценарий регистрации не владельца
     */
    fun isNotOwner(): Boolean {
        val data: CommonData = viewModel.registrationDataFlow.value
        return data.scenario != Scenario.OWNER
    }

    /**
     * Проверка уникальности телефона
     * Если телефон свободен, переходим к следующему шагу
     */
    fun checkOwner() {
        viewModel.viewModelScope.launch(exceptionHandler) {
            // The number gets the +7 prefix before both the server check and any later storage.
            val phoneNumber = formatPhone()
            val checkPremiseOwner = checkPremiseOwner(phoneNumber)
            val blockedTo = checkPremiseOwner.blockedTo
            when {
                // A block date wins over the pass flag, so a blocked number is neither saved nor
                // advanced.
                blockedTo != null -> {
                    showBlockedScreen(blockedTo)
                }
                // isCheckPassed is nullable, so only an explicit true saves the phone and moves
                // on, and null or false fall to the branch below.
                checkPremiseOwner.isCheckPassed == true -> {
                    viewModel.updatePhone(phoneNumber)
                    viewModel.nextPage()
                }
                // if user should proceed owner's confirmation
                else -> {
                    // Writes the prefixed number back so the field shows what was checked, then
                    // raises the taken flag for the UI.
                    phoneInput.value = phoneNumber
                    phoneTakenInput.value = true
                }
            }
        }
    }

    private suspend fun checkPremiseOwner(
        phoneNumber: String
    ): CheckPremiseOwnerResponse {
        val data = viewModel.registrationDataFlow.value
        val premiseId = data.addressData?.premiseId
        // A missing premise id throws before any request is sent, and the launch handler reports
        // it.
        require(premiseId != null) { "${OwnerPhonePresenter::class.java} premise id not filled" }
        // A null response also throws, so callers get a non-null result or fail.
        return registrationRepository.checkPremiseOwner(premiseId, phoneNumber)
            ?: throw IllegalArgumentException("${OwnerPhonePresenter::class.java} premise id not filled")
    }

    /**
     * Форматирование номера под внутренние требования
     */
    private fun formatPhone(): String {
        // Example: input 9001234567 becomes +79001234567, and +79001234567 stays unchanged. No
        // spaces or other characters are removed.
        return if (phoneFlow.value.startsWith(PHONE_PREFIX)) {
            phoneFlow.value
        } else {
            PHONE_PREFIX + phoneFlow.value
        }
    }

    fun openNextScreen() {
        // Passes the phone stored in the registration data, not the current input.
        val data = viewModel.registrationDataFlow.value
        router.cancelUpload(data.phone)
    }

    /**
     * Валидация номера телефона
     */
    private fun String.isValidPhone(): Boolean {
        // +7 добавится при запросе на сервер
        val size = if (this.startsWith(PHONE_PREFIX)) SIZE + 3 else SIZE + 2
        // Only digits are counted, so separators are ignored. With the +7 prefix 11 digits are
        // needed (the 7 included), otherwise 10. Example: "900 123-45-67" has 10 digits and
        // passes.
        if (this.isNotEmpty() && this.filter { it in "0123456789" }.length == size) {
            return true
        }
        return false
    }

    private fun showBlockedScreen(date: Date) {
        router.markRead(
            date,
            ComposeTextContainer.ResourceContainer(AppStrings.ownerCheckBlocked)
        )
    }

    companion object{
        private const val SIZE = 8
        private const val PHONE_PREFIX = "+7"
    }

    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(
        key = CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        /**
         * Reports the failure and resets the Provider flag to false.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            takenPhone.value = false
        }
    }
}
