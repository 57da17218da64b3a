package app.network3

import D0.d1_2
import M.j_2
import androidx.compose.ui.e_2

// Clips to the shape, fills it with the color and makes it clickable with a ripple indication.
fun e_2.clippedClickable(
    shape: d1_2,
    color: Long,
    interactionSource: j_2? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
): e_2 = androidx.compose.foundation.d_2.d(
    androidx.compose.foundation.b_2.c(A0.e_2.a(this, shape), color, shape),
    interactionSource,
    androidx.compose.material.d_2.f(false, 0.0f, 0L, 7, null),
    enabled,
    null,
    null,
    onClick,
    24,
    null,
)
