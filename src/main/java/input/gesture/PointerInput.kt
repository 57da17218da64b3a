package input.gesture

import K.F_2
import K.n_2
import P0.A_2
import P0.I_2
import P0.T_2
import P0.b_2
import P0.q_2
import P0.t_2
import androidx.compose.ui.e_2

/**
 * Suspends until a pointer event arrives whose buttons pass [t_2.c] and whose
 * changes all pass [q_2.a], and returns the first change of that event.
 */
suspend fun b_2.awaitPressedChange(): A_2 =
    awaitPressedChangeLoop()

private suspend fun b_2.awaitPressedChangeLoop(): A_2 {
    while (true) {
        // Events that fail either check are skipped and waiting resumes.
        val event = B0()
        if (t_2.c(event.b())) {
            val isPressedChange = event.c().all { q_2.a(it) }
            if (isPressedChange) {
                // Only the first change is returned; other changes in the same event are ignored.
                return event.c()[0]
            }
        }
    }
}

/**
 * Detects tap gestures event on the press/release level.
 */
fun e_2.pointerInputTap(onTap: (C0.f_2) -> Unit) =
    T_2.c(this, GestureKeys.tap) {
        detectTapGestures(onTap)
    }

/**
 * For each gesture, consumes the press, reports its position to [onTap]
 * and then consumes the release, if there is one.
 */
suspend fun I_2.detectTapGestures(
    onTap: ((C0.f_2) -> Unit),
) {
    n_2.d(this) {
        val pressEvent = awaitPressedChange()
        pressEvent.a()
        onTap(pressEvent.h())
        // Null means no release arrived; onTap has already fired either way.
        F_2.t(this)?.a()
    }
}
