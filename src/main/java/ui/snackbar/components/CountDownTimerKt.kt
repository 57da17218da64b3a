/*
 * Draws a countdown as two stacked circular indicators, one a full ring and one a growing arc,
 * beside the remaining whole seconds. Both children call their onTimeout callback while being
 * composed. Each callback launches a delayed coroutine that writes remembered state, which
 * recomposes the timer and launches the next step. Nothing is drawn once the remaining time turns
 * negative.
 */
package ui.snackbar.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.theme2.AppTheme
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
fun CountDownTimer(color: Color, duration: Duration, interval: Duration = 1.seconds) {
    // Starts at the full duration and survives recomposition, so each step subtracts from the
    // previous value.
    val timerCount: MutableState<Duration> = remember { mutableStateOf(duration) }
    val timerProgress = remember { mutableStateOf(0f) }
    val coroutineScope: kotlinx.coroutines.CoroutineScope = rememberCoroutineScope()
    // A one-slot array rather than state, so storing the job does not trigger another
    // recomposition.
    val countJob = remember { arrayOfNulls<Job>(1) }
    // With duration 3s and interval 1s, the values 3, 2, 1 and 0 are shown, and then -1s returns
    // here, which stops further launches.
    if (timerCount.value.isNegative()) {
        return
    }
    Box(
        modifier = Modifier.padding(1.dp),
        contentAlignment = Alignment.Center
    ) {
        // Each composition launches one progress step, and a countdown step unless one is pending.
        // That step's state write recomposes and launches the next, so the countdown runs only
        // while composed.
        TimeCircleIndicator(color,
            timerProgress.value,
            onTimeout = {
                updateProgress(coroutineScope, duration, timerProgress)
            })
        TimeCounterText(timerCount.value.inWholeSeconds,
            onTimeout = {
                if (countJob[0]?.isActive != true) {
                    // This is true both for the null slot on first composition and for a finished
                    // job, so only one countdown step is pending at a time.
                    countJob[0] = downInterval(coroutineScope, interval, timerCount)
                }
            })
    }
}

// Waits one interval, then takes it off the remaining time.
private fun subtractInterval(
    coroutineScope: CoroutineScope,
    interval: Duration,
    timerCount: MutableState<Duration>
) =
    coroutineScope.launch {
        delay(interval)
        timerCount.value -= interval
    }

// Advances the progress arc by a fixed step after a hundredth of the duration.
private fun animateProgress(
    coroutineScope: CoroutineScope,
    duration: Duration,
    timerProgress: MutableState<Float>
) =
    coroutineScope.launch {
        // Whole milliseconds, so a 5s duration waits 50 ms per step.
        delay(duration.inWholeMilliseconds / 100)
        // After 100 steps progress reaches 1.0, a full ring.
        timerProgress.value += 0.01f
    }

/**
 * Returns the Job so the caller can check whether a step is still pending.
 */
fun downInterval(coroutineScope: CoroutineScope, interval: Duration, timerCount: MutableState<Duration>): Job {
    return subtractInterval(coroutineScope, interval, timerCount)
}

fun updateProgress(
    coroutineScope: CoroutineScope,
    duration: Duration,
    timerProgress: MutableState<Float>
): Job {
    return animateProgress(coroutineScope, duration, timerProgress)
}

@Composable
private fun TimeCircleIndicator(
    color: Color,
    progress: Float,
    onTimeout: () -> Unit
) {
    val strokeWidth = 2.dp
    val progressBackground = AppTheme.colors.timerProgress
    // The full ring in the caller's color is drawn first; the arc below is drawn over it at the
    // same size.
    CircularProgressIndicator(
        progress = 1f,
        modifier = Modifier.size(24.dp),
        color = color,
        strokeWidth = strokeWidth
    )
    CircularProgressIndicator(
        progress = progress,
        modifier = Modifier.size(24.dp),
        color = progressBackground,
        strokeWidth = 2.dp
    )
    // Calling this during composition is what drives the recomposition loop.
    onTimeout()
}

@Composable
private fun TimeCounterText(
    seconds: Long,
    onTimeout: () -> Unit
) {
    // The count is truncated toward zero, so 1.5s shows 1.
    Text(
        text = seconds.toString(),
        style = AppTheme.typography.counterText
    )
    onTimeout()
}
