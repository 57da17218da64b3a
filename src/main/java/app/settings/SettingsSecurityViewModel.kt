package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.auth3.AuthApi
import com.beldevia.strana_android.R
import app.notification2.UiText
import app.notification2.toUiText
import app.resources2.ViewModelCache
import app.routing.Router
import app.security.CloseResult
import app.security.SecurityState
import auth.biometric.BiometricAuthenticator
import auth.biometric.BiometricRequest
import auth.biometric.BiometricResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import ui.state.Event

/**
 * Backs a security settings screen with two switches, whose values live in pinState and are
 * refreshed only from the two repository flows observed in init.
 */
class SettingsSecurityViewModel(
	private val securityRepository: AuthApi,
	private val resultsBuffer: ViewModelCache,
	private val navigator: RootNavigator,
	private val router: Router,
) : ViewModel() {

	/**
	 * Any uncaught exception in a coroutine launched with exceptionHandler goes to
	 * navigator.postError, so failed repository calls surface as posted errors.
	 */
	private inner class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
		AbstractCoroutineContextElement(key),
		CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			navigator.postError(exception)
		}
	}

	/**
	 * Its values become passwordEnabled through setBiometricFlag, while biometricFlow's values
	 * become fingerprintEnabled through setPinFlag.
	 */
	private val securityEnabledFlow = securityRepository.userState()
	private val biometricFlow = securityRepository.errors()

	private val exceptionHandler: CoroutineExceptionHandler =
		ExceptionHandler(CoroutineExceptionHandler.Key)

	/**
	 * The toggle handlers read their current values from state to decide what each tap does.
	 */
	private val pinState = MutableStateFlow(SecurityState())
	internal val state = pinState.asStateFlow()


	/**
	 * Only the repository is written here; pinState changes later, if at all, through the observed
	 * flows.
	 */
	private fun setPinEnabled(enable: Boolean) {
		viewModelScope.launch(exceptionHandler) {
			securityRepository.setRemember(enable)
		}
	}

	/**
	 * Nothing is replayed or buffered, so a request emitted while no controller is bound is
	 * dropped.
	 */
	private val events = MutableSharedFlow<Event<BiometricRequest>>()

	private var controllerJob: Job? = null



	private fun setPinFlag(enabled: Boolean) {
		pinState.update { mutablePinState ->
			mutablePinState.copy(fingerprintEnabled = enabled)
		}
	}

	private fun setBiometricFlag(enabled: Boolean) {
		pinState.update { mutablePinState ->
			mutablePinState.copy(passwordEnabled = enabled)
		}
	}

	init {
		observeFlows()
	}


	/**
	 * Every collector runs in viewModelScope, so all of them stop when the view model is cleared.
	 */
	private fun observeFlows() {
		biometricFlow
			.onEach(::setPinFlag)
			.launchIn(viewModelScope)

		securityEnabledFlow
			.onEach(::setBiometricFlag)
			.launchIn(viewModelScope)

		val typeViewModel = CloseResult::class.java.name
		// This must equal the requestKey that onBiometricToggled passes to openPinCheck, which is
		// "SettingsSecurityViewModel:pin_check".
		val keyViewModel = "SettingsSecurityViewModel$TAG_KEY_CHEK_OLD"

		// Result delivered by the PIN check screen opened from onBiometricToggled.
		val typedCheckResult =
			resultsBuffer.getViewModel<CloseResult>(typeViewModel, keyViewModel)
				.asFlow()

		// Entries with null content are skipped. A result of Ignored signs the user out, and any
		// other result leaves things unchanged.
		typedCheckResult.mapNotNull { it.content }
			.onEach { result ->
				if (result == CloseResult.Ignored) {
					viewModelScope.launch(exceptionHandler) {
						securityRepository.signOut()
					}
				}
			}
			.launchIn(viewModelScope)
	}

	private fun emitPinSetupEvent() {
		val biometricRequest = BiometricRequest(
			description = UiText.ResIdText(
				R.string.biometric_prompt_message
			),
			title = UiText.ResIdText(
				R.string.biometric_prompt_title
			),
			negativeButton = UiText.ResIdText(
				android.R.string.cancel
			),
		)
		viewModelScope.launch { events.emit(Event(biometricRequest)) }
	}

	private fun showDisablePinDialog() {
		navigator.showAlertDialog(
			message = UiText.ResIdText(R.string.pin_required_message),
			positiveText = UiText.ResIdText(R.string.pin_required_action),
			negativeText = UiText.ResIdText(android.R.string.cancel),
			positiveAction = { _, _ ->
				router.openPinSetup()
			},
			negativeAction = { dialog, _ -> dialog.dismiss() },
		)
	}

	fun bindController(controller: BiometricAuthenticator) {
		// Each call replaces the previous collector, so only the latest controller prompts. PIN is
		// enabled only on Success.
		controllerJob?.cancel()
		// authenticate is awaited inside onEach, so requests are handled one at a time by this
		// collector.
		controllerJob = events.onEach { event ->
			when (val res = controller.authenticate(event.content)) {
				is BiometricResult.Success -> setPinEnabled(true)
				is BiometricResult.Error -> navigator.showMessage(res.msg.toUiText())
				else -> Unit
			}
		}.launchIn(viewModelScope)
	}

	/**
	 * For example, with fingerprintEnabled false, passwordEnabled true and isChecked true, a
	 * biometric prompt is emitted. If passwordEnabled is false, a dialog offering PIN setup is
	 * shown instead. Switching off calls setPinEnabled(false) without any prompt.
	 */
	fun onPinToggled(isChecked: Boolean) {
		val pinEnabled = state.value.fingerprintEnabled
		val hasPin = state.value.passwordEnabled
		if (pinEnabled == isChecked) return

		if (!hasPin) { showDisablePinDialog(); return }

		if (pinEnabled) setPinEnabled(false)
		else emitPinSetupEvent()
	}

	/**
	 * With passwordEnabled true and isChecked false, the PIN check screen opens, and its result is
	 * handled in observeFlows. With passwordEnabled false and isChecked true, PIN setup opens. A
	 * tap that matches the current value does nothing.
	 */
	fun onBiometricToggled(isChecked: Boolean) {
		val hasPin = state.value.passwordEnabled
		if (hasPin == isChecked) return

		if (hasPin) router.openPinCheck(
			requestKey = "SettingsSecurityViewModel$TAG_KEY_CHEK_OLD",
		)
		else router.openPinSetup()
	}

	fun goBack() = router.goBack()

	companion object {
		// The same suffix builds both the result key and the requestKey, keeping the two in step.
		private const val TAG_KEY_CHEK_OLD = ":pin_check"
	}

}
