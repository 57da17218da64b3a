/*
 * Runs onResume on each ON_RESUME of the current lifecycle owner, through an observer that
 * LifecycleObserverDisposable removes on dispose or owner change.
 */
package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun ResumeEventHandler(
    onResume: () -> Unit
) {
    // The observer reads this state, so a newer onResume lambda is used without registering again.
    val currentOnResume = rememberUpdatedState({ onResume() })
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                currentOnResume.value()
            }
        }
        // If the lifecycle is already resumed, the new observer receives ON_RESUME right away.
        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycle, observer)
    }
}
