package auth.biometric

import J1.b_2
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.biometric.e_2
import app.biometric.f_2

class BiometricAuthenticator(private val activity: FragmentActivity) {

    /**
     * Both are lazy, so nothing is looked up until first use.
     */
    private val manager: e_2 by lazy { e_2.h(activity) }
    private val executor: Executor by lazy { b_2.h(activity) }

    private fun buildPromptInfo(request: BiometricRequest): f_2.d_2 {
        return f_2.d_2.a_2()
            .d(request.title.resolve(activity))
            .b(request.description.resolve(activity))
            .c(request.negativeButton.resolve(activity))
            .a()
    }

    suspend fun authenticate(request: BiometricRequest): BiometricResult {
        // A continuation may resume only once, and a second resume throws IllegalStateException.
        // Only c and a resume it, so the call stays suspended until one of them runs.
        return suspendCoroutine { continuation ->
            val callback = object : f_2.a_2() {

                override fun c(result: f_2.b_2) {
                    continuation.resume(BiometricResult.Success)
                }

                override fun b() {
                }

                override fun a(errorCode: Int, errString: CharSequence) {
                    // Error codes 10 and 13 count as a cancellation
                    val result = when (errorCode) {
                        10,
                        13 -> BiometricResult.Cancelled
                        else -> BiometricResult.Error(errString.toString())
                    }
                    continuation.resume(result)
                }
            }
            f_2(activity, executor, callback)
                .a(buildPromptInfo(request))


        }

    }

    /**
     * True only when manager.a() reports 0.
     */
    fun canAuthenticate(): Boolean =
        manager.a() == 0

    companion object
}
