/*
 * Drives the phone-entry screen: edits update an EnterPhoneUiState held in a MutableStateFlow, and
 * a send click asks AuthRepository for a code on viewModelScope, then opens the phone screen or
 * the blocked screen. Failures in that coroutine reach EnterPhoneExceptionHandler, which posts the
 * error and clears the progress flag. Construction also starts observing a cached Boolean under a
 * delete-account tag and shows an alert for it. State changes go through compare-and-set helpers
 * that copy one field at a time.
 */
package enterphone

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.notification2.UiText
import app.config.features.GlobalNavigationFlag
import app.phone.PhoneFragmentScreen
import app.phone.PhoneRouter
import app.resources2.ViewModelCache
import com.beldevia.strana_android.R
import auth.AuthRepository
import com.beldevia.data.model.domain.SendCodeResult
import logging.Logger
import navigation4.RootNavigator
import navigation.postError
import ui.state.onEachContent
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class EnterPhoneViewModel(
    private val router: PhoneRouter,
    private val authenticationRepository: AuthRepository,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val useBackButton: Boolean,
    private val logonFeatureController: GlobalNavigationFlag,
) : ViewModel() {
    /**
     * CoroutineExceptionHandler here is the companion key, so this element fills the handler slot
     * of the launch context; it holds the view model to reach its private navigator and state.
     */
    private val exceptionHandler = EnterPhoneExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * initialState reads only constructor properties, so it can run during initialization; the
     * feature flag is sampled once here and not refreshed later.
     */
    private val mutableUiState = MutableStateFlow(initialState())
    val uiState = mutableUiState.asStateFlow()

    init {
        observeDeleteAccountDialog()
    }

    private fun initialState(): EnterPhoneUiState {
        return EnterPhoneUiState(
            phone = "",
            useBackButton = useBackButton,
            sendEnabled = false,
            sendProgress = false,
            globalNavigationEnabled = logonFeatureController.isEnabled()
        )
    }

    fun navigateBack() {
        navigator.goBack()
    }

    fun submitCode(code: String) {
        router.openCodeScreen(code)
    }

    /**
     * Validation uses the raw input before the prefix is added: "9123456789" has 10 digits,
     * enables send and is stored as "+79123456789"; "+79123456789" has 11 digits, the 7 included,
     * and also passes.
     */
    fun onPhoneChanged(phone: String) {
        val isValidPhone = isValidPhone(phone)
        setSendEnabled(isValidPhone)

        // Empty input stays empty instead of becoming a bare "+7".
        val countryCodeAdded = if (!phone.startsWith("+7") && phone.isNotEmpty()) {
            "+7$phone"
        } else {
            phone
        }
        mutableUiState.setPhone(countryCodeAdded)
    }

    /**
     * Reads the stored, prefixed phone; sendEnabled is not checked here, so only an empty value
     * stops the send.
     */
    fun onSendClick() {
        val phone = mutableUiState.value.phone
        Logger.d("Phone number is: $phone")
        if (phone.isEmpty()) return
        // The loading dialog opens before the coroutine starts; sendCode then also calls
        // router.showLoading.
        router.showLoadingDialog()
        sendCode(phone)
    }

    fun openTerms() {
        router.openTerms()
    }

    fun openContactSupport() {
        router.openContactSupport()
    }

    fun resetSendProgress() {
        mutableUiState.updateSendProgress(false)
    }

    private fun handleSentCode(sent: SendCodeResult.Sent, phone: String) {
        val blockedUntil = sent.blockedTo
        // A non-null blockedTo opens the blocked screen in place of the phone screen.
        if (blockedUntil != null) {
            showBlockedUntil(blockedUntil)
            return
        }
        navigator.setScreen(PhoneFragmentScreen(phone))
    }

    private fun isValidPhone(phone: String): Boolean {
        // The filter drops "+" and any separators; with a "+7" prefix the 7 counts as a digit, so
        // 11 are needed, otherwise exactly 10.
        val validPhoneSize = if (phone.startsWith("+7")) 11 else 10
        return phone.filter { it in "0123456789" }.length == validPhoneSize
    }

    private fun showBlockedUntil(date: Date) {
        router.openBlockedScreen(date)
    }

    private fun sendCode(phone: String) {
        viewModelScope.launch(exceptionHandler) {
            // sendProgress is cleared only by the exception handler or resetSendProgress, not
            // after a send that succeeds; results other than Sent are ignored.
            mutableUiState.updateSendProgress(true)
            router.showLoading()
            val result = authenticationRepository.sendCode(phone)
            if (result is SendCodeResult.Sent) {
                handleSentCode(result, phone)
            }
        }
    }

    private fun setSendEnabled(enabled: Boolean) {
        mutableUiState.updateSendEnabled(enabled)
    }

    private fun observeDeleteAccountDialog() {
        // Looks up the cached Boolean by the boxed Boolean class name and TAG_DELETE_ACCOUNT; each
        // item onEachContent lets through shows the alert, and collection lasts as long as
        // viewModelScope.
        resultsBuffer.getViewModel<Boolean>(Boolean::class.javaObjectType.name, TAG_DELETE_ACCOUNT)
            .asFlow()
            .onEachContent {
                navigator.showAlertDialog(
                    title = UiText.ResIdText(R.string.view_accountdeletion_deleting),
                    positiveText = UiText.ResIdText(R.string.view_common_close),
                    positiveAction = { dialog, _ ->  dialog.dismiss()}
                )
            }
            .launchIn(viewModelScope)
    }

    companion object {
        private const val TAG_DELETE_ACCOUNT = "EnterPhoneViewModel:tag_delete_account"
    }

    private class EnterPhoneExceptionHandler(
        key: CoroutineContext.Key<CoroutineExceptionHandler>,
        private val viewModel: EnterPhoneViewModel,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Runs for exceptions thrown in the sendCode coroutine, after which sendProgress is false
         * again.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.navigator.postError(exception)
            viewModel.mutableUiState.updateSendProgress(false)
        }
    }
}

/**
 * Retries until compareAndSet succeeds, so a concurrent change to another field is not
 * overwritten; the copy changes only phone.
 */
private fun MutableStateFlow<EnterPhoneUiState>.setPhone(newValue: String) {
    while (true) {
        val prevValue = value
        val nextValue = prevValue.copy(
            phone = newValue
        )
        if (compareAndSet(prevValue, nextValue)) return
    }
}

private fun MutableStateFlow<EnterPhoneUiState>.updateSendEnabled(newValue: Boolean) {
    while (true) {
        val prevValue = value
        val nextValue = prevValue.copy(
            sendEnabled = newValue
        )
        if (compareAndSet(prevValue, nextValue)) return
    }
}

private fun MutableStateFlow<EnterPhoneUiState>.updateSendProgress(newValue: Boolean) {
    while (true) {
        val prevValue = value
        val nextValue = prevValue.copy(
            sendProgress = newValue
        )
        if (compareAndSet(prevValue, nextValue)) return
    }
}
