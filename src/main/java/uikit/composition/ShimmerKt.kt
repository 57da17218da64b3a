package uikit.composition

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * Three colour stops with matching ends, so each pass ends on the base colour. Restart makes every
 * cycle run the same direction rather than reversing.
 */
private val shimmerSpec = ShimmerTheme(
    infiniteRepeatable(
        tween(800, 1500, LinearEasing),
        RepeatMode.Restart
    ),
    BlendMode.SrcOver,
    15.0f,
    listOf(
        Color(0xFFE5E9ED),
        Color(0xFFF6F7F9),
        Color(0xFFE5E9ED)
    ),
    listOf(0.0f, 0.5f, 1.0f),
    400.dp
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
    width: Dp? = null,
    height: Dp? = null,
    brush: Shape? = null
) {
    // With the defaults, customShimmer adds only the shimmer; background and size come from the
    // two calls before it.
    Spacer(
        modifier.withBackground(brush)
            .applyShimmerInsets(width, height)
            .customShimmer()
    )
}

private fun Modifier.withBackground(brush: Shape?): Modifier {
    // A null brush returns the receiver unchanged.
    return brush?.let { this.clip(it) } ?: this
}

/**
 * Only the dimensions that were given are set; with neither, the modifier is returned as is.
 */
private fun Modifier.applyShimmerInsets(width: Dp?, height: Dp?): Modifier {
    return if (width != null && height != null) {
        this.size(width, height)
    } else if (width != null && height == null) {
        this.width(width)
    } else if (width == null && height != null) {
        this.height(height)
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
    val anim = rememberShimmer(
        ShimmerBounds.View, shimmerSpec
    )
    return this.shimmer(anim)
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
    width: Dp? = null,
    height: Dp? = null,
    brush: Shape? = null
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

/**
 * The shimmer placeholder box screens use: an optional size, clipped to [shape], on an optional
 * [brush] background.
 */
@Composable
fun spacerShimmer(
    modifier: Modifier = Modifier,
    width: Dp? = null,
    height: Dp? = null,
    shape: Shape? = null,
    brush: androidx.compose.ui.graphics.Brush? = null,
) {
    val clipped = shape?.let { modifier.clip(it) } ?: modifier
    SpacerShimmer(
        modifier = brush?.let { clipped.background(it) } ?: clipped,
        width = width,
        height = height,
    )
}

/**
 * A shimmer placeholder sized by its modifier and clipped to [shape].
 */
@Composable
fun Shimmer(modifier: Modifier = Modifier, shape: Shape? = null) {
    spacerShimmer(modifier = modifier, shape = shape)
}
