/*
 * Serves as a resume effect's pause-or-dispose result, passing false to the callback when the
 * lifecycle pauses or the effect is disposed.
 */
package app.map.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class LifecycleResumeObserver(
    private val scope: LifecycleResumePauseEffectScope,
    private val resumed: (Boolean) -> Unit
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        resumed(false)
    }
}
