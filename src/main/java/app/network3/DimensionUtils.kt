package app.network3

import D0.r0_2
import D0.t0_2
import O.C_2
import android.graphics.Color
import androidx.compose.foundation.layout.D_2
import s1.d_2
import s1.h_2
import s1.t_2
import kotlin.math.roundToInt

// Sums both paddings side by side, resolving start and end for left-to-right layout.
fun C_2.addInsets(other: C_2): C_2 {
    return D_2.d(
        h_2.v(D_2.g(this, t_2.Ltr) + D_2.g(other, t_2.Ltr)),
        h_2.v(this.d() + other.d()),
        h_2.v(D_2.f(this, t_2.Ltr) + D_2.f(other, t_2.Ltr)),
        h_2.v(this.a() + other.a()),
    )
}

fun String.parseColorOrNull(): r0_2? = try {
    // A missing "#" is prepended, so "ff0000" and "#ff0000" parse alike; any parse failure yields
    // null.
    r0_2.h(t0_2.b(Color.parseColor(takeIf { it.startsWith("#") } ?: "#$this")))
} catch (e: Exception) {
    null
}

fun d_2.convertUnit(value: Int): Float = C(value)

// Scales and rounds the value, then clamps it between the minimum and the maximum.
fun coerceRounded(
    value: Int,
    multiplier: Float,
    minimumValue: Float,
    maximumValue: Float
): Float {
    // Example: 7 with multiplier 1.5 gives 10.5, rounded to 11 before clamping.
    val rounded = h_2.v((value * multiplier).roundToInt().toFloat())
    if (h_2.u(rounded, minimumValue) < 0) return minimumValue
    if (h_2.u(rounded, maximumValue) > 0) return maximumValue
    return rounded
}
