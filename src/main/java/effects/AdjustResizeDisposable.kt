package effects

import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentActivity

/**
 * Compose calls dispose when the effect leaves composition or its key changes.
 */
internal class AdjustResizeDisposable(
    private val context: FragmentActivity
) : DisposableEffectResult {
    override fun dispose() {
        // Falls back to pan mode, not to the mode that was set before
        applySoftInputMode(context, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
