/*
 * Drives a phone-confirmation screen by exposing its state as read-only StateFlows and sending a
 * code as soon as it is created. A send either starts a one-second-tick resend cooldown or shows a
 * blocked-until screen. Typed input reaches handleCodeInput either directly from onCodeTyped or
 * through the codeFlow observer, which verifies four-character codes and then routes by client
 * status. Every coroutine runs with ConfirmErrorHandler, which turns failures into the blocked
 * screen, the code error flag or a posted error. The cooldown timer is owned here and cancelled in
 * onCleared.
 */
package app.auth.confirm

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.toApiException
import app.format.PhoneFormatter
import app.phone.PhoneRouter
import auth.AuthRepository
import com.beldevia.data.model.domain.SendCodeResult
import com.beldevia.data.model.domain.authentication.ClientStatus
import com.beldevia.datacore.errorhandling.ExpiredConfirmCodeException
import com.beldevia.datacore.errorhandling.WrongConfirmCodeException
import data.user.UserRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation4.RootNavigator

/**
 * ViewModel for confirming a phone number by entering a 4-character code.
 */
class PhoneConfirmViewModel(
    private val phoneNumber: String,
    private val router: PhoneRouter,
    private val authenticationRepository: AuthRepository,
    private val navigator: RootNavigator,
    private val userRepository: UserRepository
) : ViewModel() {

    private val exceptionHandler = ConfirmErrorHandler()
    /**
     * Computed once from the constructor argument; verification and routing use this form, while
     * sending and confirming use the raw phoneNumber.
     */
    private val normalizedPhone = router.normalizePhone(phoneNumber)

    private val phoneDisplayState = MutableStateFlow(PhoneFormatter.formatPhoneNumber(phoneNumber))
    private val codeState = MutableStateFlow("")
    private val codeErrorState = MutableStateFlow(false)
    private val timerTextState = MutableStateFlow("")
    /**
     * Starts false, so resend stays disabled until a cooldown timer finishes and remains disabled
     * when the first send reports a block.
     */
    private val resendEnabledState = MutableStateFlow(false)
    private var resendTimer: CountDownTimer? = null

    val phoneNumberFlow: StateFlow<String> = phoneDisplayState.asStateFlow()
    val codeFlow: StateFlow<String> = codeState.asStateFlow()
    val codeErrorFlow: StateFlow<Boolean> = codeErrorState.asStateFlow()
    val timerTextFlow: StateFlow<String> = timerTextState.asStateFlow()
    val resendEnabledFlow: StateFlow<Boolean> = resendEnabledState.asStateFlow()

    /**
     * Sending starts at construction, so the user never has to request the first code.
     */
    init {
        sendCode()
        observeCodeInput()
    }

    /**
     * Sends the confirmation code and manages timer/blocked state.
     */
    private fun sendCode() {
        viewModelScope.launch(exceptionHandler) {
            router.showProgress()

            val sendCodeResult = authenticationRepository.sendCode(phoneNumber)

            // Only a Sent result has an effect, and a block date takes precedence over the
            // cooldown; any other result leaves the screen as it is.
            when (sendCodeResult) {
                is SendCodeResult.Sent -> {
                    val blockedUntilDate = sendCodeResult.blockedTo
                    if (blockedUntilDate != null) {
                        applyBlockedUntil(blockedUntilDate)
                    } else {
                        startResendTimer(sendCodeResult.timeToResend)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Catches anything thrown in coroutines launched with exceptionHandler, including failures
     * from sendCode, verifyCode, refreshUser and confirmPhone.
     */
    private inner class ConfirmErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val apiException = exception.toApiException()

            // A block date in the error reason wins over the exception type, so even a wrong-code
            // failure carrying a block date shows the blocked screen instead of the error flag.
            val blockedUntilDate = apiException.reasonInfo?.blockedTo
            if (blockedUntilDate != null) {
                applyBlockedUntil(blockedUntilDate)
                return
            }

            // Code errors stay on this screen as the flag in codeErrorFlow, while every other
            // error is handed to the navigator.
            when (apiException) {
                is WrongConfirmCodeException, is ExpiredConfirmCodeException -> {
                    codeErrorState.value = true
                }
                else -> {
                    navigator.postError(apiException)
                }
            }
        }
    }

    private fun applyBlockedUntil(blockedUntilDate: Date) {
        router.showBlockedUntil(blockedUntilDate)
    }

    /**
     * Routes after confirmation based on client status.
     */
    private fun handleClientStatus(status: ClientStatus) {
        when (status) {
            ClientStatus.REGISTERED -> router.openMainScreen()
            ClientStatus.NOT_REGISTERED -> router.openNotRegistered(normalizedPhone)
            ClientStatus.REGISTRATION_IN_PROGRESS -> router.openRegistrationInProgress(normalizedPhone)
            ClientStatus.REGISTERED_DELETE -> router.openRegisteredDelete(normalizedPhone)
        }
    }

    /**
     * Starts the resend cooldown timer.
     *
     * @param timeMillis Cooldown duration in milliseconds.
     */
    private fun startResendTimer(timeMillis: Long) {
        resendEnabledState.value = false

        // Ticks once per second; for a 60000 ms cooldown the label counts down from about 1:00,
        // then onFinish clears it and enables resend.
        val countDownTimer = object : CountDownTimer(timeMillis, RESEND_INTERVAL_MS) {
            override fun onTick(millisUntilFinished: Long) {
                updateTimerText(millisUntilFinished)
            }

            override fun onFinish() {
                resendEnabledState.value = true
                timerTextState.value = ""
            }
        }

        // The previous timer is cancelled before being replaced, so a resend never leaves two
        // timers writing to the same label.
        resendTimer?.cancel()
        resendTimer = countDownTimer
        countDownTimer.start()
    }

    /**
     * Cancelling here stops the timer from updating state after the ViewModel is gone.
     */
    override fun onCleared() {
        resendTimer?.cancel()
        super.onCleared()
    }

    /**
     * Formats a millisecond countdown as "minutes:seconds".
     */
    private fun formatTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        val formatter = SimpleDateFormat("m:ss", Locale.getDefault())
        // Reading the duration as an instant in UTC keeps the local offset out of the result, so
        // 65000 ms formats as 1:05.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    /**
     * Updates the resend countdown label while waiting for resend.
     */
    private fun updateTimerText(millisUntilFinished: Long) {
        timerTextState.value = formatTime(millisUntilFinished)
    }

    private fun observeCodeInput() {
        // StateFlow skips values equal to the current one, so writing the same code again from
        // handleCodeInput does not re-trigger this chain.
        codeFlow
            .filterCodeLength()
            .onEach { code -> handleCodeInput(code) }
            .launchIn(viewModelScope)
    }

    /**
     * Handles user input for the confirmation code.
     *
     * When exactly 4 characters are entered, the code is verified and the user is routed based on client status;
     * any other length sets the error state.
     *
     * @param code User input.
     */
    private fun handleCodeInput(code: String) {
        codeState.value = code
        codeErrorState.value = false

        if (code.length == 4) {
            viewModelScope.launch(exceptionHandler) {
                // The steps run in order and any throw stops them, so routing happens only after
                // verification, user refresh and phone confirmation all succeed.
                val clientStatus = authenticationRepository.verifyCode(normalizedPhone, code)

                router.prepareAuthorization()
                userRepository.refreshUser()

                authenticationRepository.confirmPhone(phoneNumber)

                handleClientStatus(clientStatus)
            }
        } else {
            codeErrorState.value = true
        }
    }

    fun updateCode(code: String) {
        codeState.value = code
    }

    /**
     * Returns a flow that emits only codes with at least 4 characters.
     */
    private fun Flow<String>.filterCodeLength(): Flow<String> {
        return this.filter { it.length >= 4 }
    }

    fun resendCode() {
        sendCode()
    }

    fun goBack() {
        router.goBack()
    }

    fun openSupport() {
        router.openContactSupport()
    }

    fun onCodeTyped(code: String?) {
        // Only the last four characters count, so pasting 123456 yields 3456; null input is
        // ignored.
        val typed = code?.takeLast(4) ?: return
        // Short input, or input equal to the current code, is handled directly because writing an
        // unchanged value to codeState would not reach the observer; otherwise the write lets the
        // observer verify it.
        if (typed.length < 4 || typed == codeState.value) {
            handleCodeInput(typed)
        } else {
            codeState.value = typed
        }
    }

    companion object {

        /**
         * The one-second tick interval, giving the countdown label a once-per-second update.
         */
        private val RESEND_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1)
    }
}
