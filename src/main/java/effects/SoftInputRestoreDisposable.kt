/*
 * Restores a saved soft input mode on dispose; a null window makes it do nothing.
 */
package effects

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

internal class SoftInputRestoreDisposable(
    private val window: Window?,
    private val softInputMode: Int
) : DisposableEffectResult {
    override fun dispose() {
        window?.setSoftInputMode(softInputMode)
    }
}
