package keyboard

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/** Sets the window's soft-input [mode] while this is composed, and puts the previous mode back after. */
@Composable
fun SoftInputMode(mode: Int) {
    val context = LocalContext.current
    DisposableEffect(mode) {
        var ctx = context
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        val window = (ctx as? Activity)?.window
        val previous = window?.attributes?.softInputMode
        window?.setSoftInputMode(mode)
        onDispose { if (previous != null) window?.setSoftInputMode(previous) }
    }
}
