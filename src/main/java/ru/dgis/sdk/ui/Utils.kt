/*
 * Helpers for building views in code: dp and sp to pixel conversion, typed iteration over
 * children, and creating or patching margin layout params.
 */
package ru.dgis.sdk.ui

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams

/**
 * toInt truncates, so 3 dp at density 2.75 gives 8 px rather than 8.25.
 */
internal fun dp(context: Context, value: Int): Int =
    (context.resources.displayMetrics.density * value).toInt()

/**
 * The reified type makes the is-check work at runtime; children of other types are skipped.
 */
internal inline fun <reified T : View> ViewGroup.forEachChild(action: (T) -> Unit) {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (child is T) {
            action(child)
        }
    }
}

internal fun layoutParams(
    context: Context,
    width: Int = WRAP_CONTENT,
    height: Int = WRAP_CONTENT,
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0,
): MarginLayoutParams {
    // Negative sizes such as WRAP_CONTENT or MATCH_PARENT pass through unchanged; zero and
    // positive sizes are treated as dp.
    val dpWidth = if (width >= 0) dp(context, width) else width
    val dpHeight = if (height >= 0) dp(context, height) else height
    return MarginLayoutParams(dpWidth, dpHeight).apply {
        setMargins(
            /* left = */ dp(context, leftMargin),
            /* top = */ dp(context, topMargin),
            /* right = */ dp(context, rightMargin),
            /* bottom = */ dp(context, bottomMargin),
        )
    }
}

/**
 * Values are raw pixels, and only the non-null ones change; the cast throws if the view's params
 * are not MarginLayoutParams.
 */
internal fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    (layoutParams as MarginLayoutParams).apply {
        if (left != null) this.leftMargin = left
        if (top != null) this.topMargin = top
        if (right != null) this.rightMargin = right
        if (bottom != null) this.bottomMargin = bottom
    }
    this.requestLayout()
}

@Suppress("MagicNumber")
internal fun sp(context: Context, value: Int): Float {
    // From API 34 the framework conversion replaces the deprecated scaledDensity; below it, 14 sp
    // at scaledDensity 3 gives 42 px.
    if (Build.VERSION.SDK_INT >= 34) {
        return TypedValue.applyDimension(
            /* unit = */ TypedValue.COMPLEX_UNIT_SP,
            /* value = */ value.toFloat(),
            /* metrics = */ context.resources.displayMetrics,
        )
    }
    return value * context.resources.displayMetrics.scaledDensity
}
