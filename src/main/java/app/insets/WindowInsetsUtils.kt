/*
 * Runs one insets handler on a view, both for ordinary insets dispatch and, when animation is
 * enabled, on every frame of an insets animation. A flag shared by the listener and the animation
 * callback sends each update down one path: during an animation the listener returns the insets
 * untouched, and onProgress calls block instead. The final requestApplyInsets triggers the first
 * pass.
 */
package app.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

fun View.setupInsetsListener(
    animationEnabled: Boolean,
    block: (insets: WindowInsetsCompat) -> WindowInsetsCompat,
) {
    // Set in onPrepare and cleared in onEnd. It can only become true when animationEnabled is set.
    var insetsAnimating = false

    // While an insets animation runs, the insets are applied from onProgress instead
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        if (animationEnabled && insetsAnimating) {
            insets
        } else {
            block(insets)
        }
    }

    if (animationEnabled) {
        // DISPATCH_MODE_CONTINUE_ON_SUBTREE also passes the animation on to child views.
        ViewCompat.setWindowInsetsAnimationCallback(
            this,
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
            ) {

                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    super.onPrepare(animation)
                    insetsAnimating = true
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat {
                    // Called on each animation frame with the current insets, so padding follows
                    // the animation.
                    return block(insets)
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)
                    insetsAnimating = false
                }

            }
        )
    }
    // Requests a dispatch so block runs once without waiting for the next insets change.
    ViewCompat.requestApplyInsets(this)
}
