/*
 * Reads and writes the light appearance of an activity's status and navigation bars, using both
 * the window's current system UI flags and the theme attributes. Navigation bar reads and writes
 * act only from API 27 (O_MR1) onward. Below that, reads report false and writes do nothing.
 */
package app.systembars

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.view.View
import androidx.core.view.WindowCompat

fun isLightStatusBar(activity: Activity): Boolean =
    hasSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

fun isLightNavigationBar(activity: Activity): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        hasSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    } else {
        false
    }

private fun hasSystemUiFlag(activity: Activity, flag: Int): Boolean {
    // True only when every bit of flag is set in the decor view's current visibility.
    return (activity.window.decorView.systemUiVisibility and flag) == flag
}

/**
 * The value defaults to false when the theme leaves the attribute unset, and the TypedArray is
 * recycled only after the value has been copied out.
 */
private fun getThemeBoolean(context: Context, attr: Int): Boolean {
    val typed: TypedArray =
        context.theme.obtainStyledAttributes(intArrayOf(attr))
    val value = typed.getBoolean(0, false)
    typed.recycle()
    return value
}

fun isStatusBarLightTheme(context: Context): Boolean =
    getThemeBoolean(context, android.R.attr.windowLightStatusBar)

fun setLightStatusBar(activity: Activity, enable: Boolean) {
    WindowCompat
        .getInsetsController(activity.window, activity.window.decorView)
        .isAppearanceLightStatusBars = enable
}

fun isNavigationBarLightTheme(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        getThemeBoolean(context, android.R.attr.windowLightNavigationBar)
    } else {
        false
    }

fun setLightNavigationBar(activity: Activity, enable: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, enable)
    }
}

/**
 * Reads the flags, changes them and writes them back, so only the given bit changes and the other
 * flags set on the decor view are kept.
 */
private fun setSystemUiFlag(activity: Activity, flag: Int, enable: Boolean) {
    val flags = activity.window.decorView.systemUiVisibility
    val newFlags = if (enable) flags or flag else flags and flag.inv()

    activity.window.decorView.systemUiVisibility = newFlags
}
