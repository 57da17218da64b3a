/*
 * Shows a biometric prompt on the given activity and turns its callbacks into one suspending
 * result. authenticate resolves the request's texts into prompt info, starts a BiometricPrompt
 * whose callbacks run through the main-thread executor, and resumes the coroutine with Success,
 * Cancelled or Error. canAuthenticate is a separate check that needs no prompt.
 */
package auth.biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BiometricAuthenticator(private val activity: FragmentActivity) {

    private val manager: BiometricManager by lazy { BiometricManager.from(activity) }
    /**
     * Prompt callbacks are delivered on the main thread through this executor, created on first
     * use.
     */
    private val executor: Executor by lazy { ContextCompat.getMainExecutor(activity) }

    /**
     * Each UiText is resolved against the activity when the prompt is built, so the texts follow
     * its current resources.
     */
    private fun buildPromptInfo(request: BiometricRequest): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(request.title.resolve(activity))
            .setDescription(request.description.resolve(activity))
            .setNegativeButtonText(request.negativeButton.resolve(activity))
            .build()
    }

    suspend fun authenticate(request: BiometricRequest): BiometricResult {
        return suspendCoroutine { continuation ->
            val callback = object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    continuation.resume(BiometricResult.Success)
                }

                // A rejected attempt leaves the prompt open and does not resume, so the coroutine
                // keeps waiting for a success or error callback.
                override fun onAuthenticationFailed() {
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Error codes 10 and 13 count as a cancellation
                    val result = when (errorCode) {
                        10,
                        13 -> BiometricResult.Cancelled
                        else -> BiometricResult.Error(errString.toString())
                    }
                    continuation.resume(result)
                }
            }
            BiometricPrompt(activity, executor, callback)
                .authenticate(buildPromptInfo(request))


        }

    }

    /**
     * True only for BIOMETRIC_SUCCESS; any other status gives false.
     */
    fun canAuthenticate(): Boolean =
        manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    companion object
}
