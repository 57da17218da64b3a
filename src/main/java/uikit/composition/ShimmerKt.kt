package uikit.composition

import D0.b0_2
import D0.d1_2
import D0.r0_2
import D0.t0_2
import H.E_2
import H.Y_2
import O.M_2
import Oy.c_2
import Oy.g_2
import Oy.i_2
import Oy.j_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import s1.h_2

/**
 * Three colour stops with matching ends, so each pass ends on the base colour. Restart makes every
 * cycle run the same direction rather than reversing.
 */
private val shimmerSpec = j_2(
    H.j_2.e(
        H.j_2.k(800, 1500, E_2.d()),
        Y_2.Restart
    ),
    b0_2.a.x(),
    15.0f,
    listOf(
        r0_2.h(t0_2.d(0xFFE5E9ED)),
        r0_2.h(t0_2.d(0xFFF6F7F9)),
        r0_2.h(t0_2.d(0xFFE5E9ED))
    ),
    listOf(0.0f, 0.5f, 1.0f),
    h_2.v(400)
)

/**
 * A shimmering spacer with an optional size.
 *
 * @param modifier The modifier to be applied to the spacer.
 * @param width The width of the spacer.
 * @param height The height of the spacer.
 * @param brush Applied to the modifier before the size, if not null.
 */
@Composable
fun SpacerShimmer(
    modifier: Modifier = Modifier,
    width: h_2? = null,
    height: h_2? = null,
    brush: d1_2? = null
) {
    // With the defaults, customShimmer adds only the shimmer; background and size come from the
    // two calls before it.
    M_2.a(
        modifier.withBackground(brush)
            .applyShimmerInsets(width, height)
            .customShimmer()
    )
}

private fun Modifier.withBackground(brush: d1_2?): Modifier {
    // A null brush returns the receiver unchanged.
    return brush?.let { A0.e_2.a(this, it) } ?: this
}

/**
 * Only the dimensions that were given are set; with neither, the modifier is returned as is.
 */
private fun Modifier.applyShimmerInsets(width: h_2?, height: h_2?): Modifier {
    return if (width != null && height != null) {
        J_2.u(this, width.A(), height.A())
    } else if (width != null && height == null) {
        J_2.x(this, width.A())
    } else if (width == null && height != null) {
        J_2.i(this, height.A())
    } else {
        this
    }
}

private fun Modifier.composedShimmer(): Modifier {
    // composed gives each element that uses this modifier its own animation state, and lets a
    // non-composable extension call composable code.
    return composed {
        this.composedShimmerContent()
    }
}

/**
 * Applies the shimmer built from [shimmerSpec] to this modifier.
 */
@Composable
private fun Modifier.composedShimmerContent(): Modifier {
    val anim = g_2.a(
        c_2.b_2.a, shimmerSpec
    )
    return i_2.a(this, anim)
}

/**
 * Configurable shimmer with an optional size and [brush].
 *
 * @param enabled When false, the modifier is returned unchanged.
 * @param width The width of the shimmer.
 * @param height The height of the shimmer.
 * @param brush Applied before the size, if not null.
 */
fun Modifier.customShimmer(
    enabled: Boolean = true,
    width: h_2? = null,
    height: h_2? = null,
    brush: d1_2? = null
): Modifier {
    return if (enabled) {
        // Builds from a fresh Modifier and appends it, so the receiver's own elements keep their
        // place ahead of the shimmer.
        then(
            Modifier.withBackground(brush)
                .applyShimmerInsets(width, height)
                .composedShimmer()
        )
    } else this
}
