/*
 * Applies a caller-given soft input mode to the activity window while in composition, and restores
 * the window's earlier mode on dispose via SoftInputRestoreDisposable.
 */
package effects

import android.app.Activity
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.LocalContext

@Composable
fun ManageWindowSoftInputMode(mode: Int) {
    val context = LocalContext.current
    // A context that is not an Activity leaves the window null, so neither the set nor the later
    // restore does anything.
    val activity = context as? Activity
    DisposableEffect(mode) {
        registerSoftInputMode(activity, mode, this)
    }
}

private fun registerSoftInputMode(activity: Activity?, mode: Int, scope: DisposableEffectScope): DisposableEffectResult {
    val window: Window? = activity?.window
    // Remember the current mode so it can be restored on dispose
    val originalMode = window?.attributes?.softInputMode ?: 0
    window?.setSoftInputMode(mode)
    return SoftInputRestoreDisposable(window, originalMode)
}
