/*
 * Fades a view in and out when visible changes, using a four-state machine stamped with the time
 * each state began. updateAnimation leaves a fade that is past its start delay running and cancels
 * one that is still waiting, then either settles the state at once or starts an alpha animation.
 * Each end action sets the final state and calls updateAnimation again, so a toggle made mid-fade
 * is applied afterwards.
 */
package ru.dgis.sdk.ui

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import ru.dgis.sdk.Duration
import ru.dgis.sdk.TimePoint
import ru.dgis.sdk.max
import ru.dgis.sdk.milliseconds

internal class FadeAnimator(
    private val view: View,
    private val animationDuration: Duration = 300.milliseconds,
    private val showDelay: Duration = Duration.ZERO,
    private val hideDelay: Duration = 100.milliseconds,
    private val minVisibleDuration: Duration = Duration.ZERO,
) {
    /**
     * Starts from the view's current visibility, with no animation.
     */
    private var state: State =
        if (view.isVisible) {
            State.VISIBLE
        } else {
            State.INVISIBLE
        }

    /**
     * Time the current state was entered; the delays and minVisibleDuration are measured from it.
     */
    private var stateChangeTimePoint = TimePoint.now()

    var visible: Boolean = state == State.VISIBLE
        set(value) {
            if (field == value) return
            field = value
            updateAnimation()
        }

    /**
     * Clamped so it is never negative.
     */
    private val currentStateDuration: Duration
        get() = max(Duration.ZERO, TimePoint.now() - stateChangeTimePoint)

    private var animator: ViewPropertyAnimator? = null

    private fun setState(value: State) {
        if (state == value) return
        stateChangeTimePoint = TimePoint.now()
        state = value
    }

    private fun updateAnimation() {
        // An animation that is already past its start delay is left to finish
        when (state) {
            State.SHOW_ANIMATION -> if (currentStateDuration > showDelay) return
            State.HIDE_ANIMATION -> if (currentStateDuration > hideDelay) return
            else -> {}
        }
        animator?.cancel()
        animator = null

        val stateVisible = (state == State.VISIBLE || state == State.SHOW_ANIMATION)
        // Also ends the loop when an end action calls this and no change is pending.
        if (stateVisible == visible) return

        if (visible) {
            // Reached only while the hide was still within its start delay, so the view had not
            // begun to fade and is marked visible directly.
            if (state == State.HIDE_ANIMATION) {
                setState(State.VISIBLE)
            } else {
                view.alpha = 0f
                view.isVisible = true
                setState(State.SHOW_ANIMATION)

                val animator = view.animate()
                animator.duration = animationDuration.inMilliseconds
                animator.alpha(1f)
                animator.startDelay = showDelay.inMilliseconds
                animator.withEndAction {
                    this.animator = null
                    setState(State.VISIBLE)
                    updateAnimation()
                }
                animator.start()
                this.animator = animator
            }
        } else {
            if (state == State.SHOW_ANIMATION) {
                setState(State.INVISIBLE)
            } else {
                // Keeps the view up for at least minVisibleDuration. For example, if the view has
                // been visible for 300 ms with a 1000 ms minimum and a 100 ms hideDelay, the fade
                // starts after 700 ms.
                val hideDelay = max(minVisibleDuration - currentStateDuration, hideDelay)
                setState(State.HIDE_ANIMATION)

                val animator = view.animate()
                animator.duration = animationDuration.inMilliseconds
                animator.alpha(0f)
                animator.startDelay = hideDelay.inMilliseconds
                animator.withEndAction {
                    this.animator = null
                    setState(State.INVISIBLE)
                    // INVISIBLE keeps the view's layout space after the fade.
                    view.visibility = View.INVISIBLE
                    updateAnimation()
                }
                animator.start()
                this.animator = animator
            }
        }
    }

    private enum class State {
        VISIBLE,
        INVISIBLE,
        SHOW_ANIMATION,
        HIDE_ANIMATION,
    }
}
