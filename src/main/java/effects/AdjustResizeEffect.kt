/*
 * Switches the hosting activity's window to resize mode while the effect is in composition, and
 * sets pan mode on dispose through the shared applySoftInputMode helper.
 */
package effects

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity

@Composable
fun AdjustResizeEffect(key: Any? = Unit) {
    // Throws a ClassCastException if the composition's context is not a FragmentActivity.
    val context = LocalContext.current as FragmentActivity

    // A changed key disposes first, setting pan, and then applies resize again.
    DisposableEffect(key) {
        registerAdjustResize(context, this)
    }
}

private fun registerAdjustResize(context: FragmentActivity, scope: DisposableEffectScope): DisposableEffectResult {
    applySoftInputMode(context, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    return AdjustResizeDisposable(context)
}

internal fun applySoftInputMode(context: FragmentActivity, mode: Int) {
    context.window.setSoftInputMode(mode)
}
