package security.request

import app.notification2.UiText
import auth.biometric.BiometricRequest
import com.beldevia.strana_android.R

/**
 * The biometric prompt the security screens ask for.
 */
object Defaults {
    fun biometricRequest() = BiometricRequest(
        title = UiText.ResIdText(R.string.biometric_prompt_title),
        description = UiText.ResIdText(R.string.biometric_prompt_message),
        negativeButton = UiText.ResIdText(R.string.action_cancel),
    )
}
