/*
 * Small independent helpers for Android UI code: dismissing dialog fragments, resolving theme
 * attributes, converting between dp and px with the system display density, reading the status bar
 * height, showing toasts, attaching fragment arguments and setting intent flags. None of them hold
 * state.
 */
package app.ids

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Dialog
fun FragmentActivity.dismissAllDialogs() { supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() } }

/**
 * Does nothing when no fragment has the tag or the fragment found is not a DialogFragment.
 */
fun AppCompatActivity.dismissDialogByTag(tag: String) { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss() }

/**
 * Looks the tag up in the host activity's fragment manager, not this fragment's child manager, and
 * does nothing while the fragment has no activity.
 */
fun Fragment.dismissParentDialogByTag(tag: String) { (activity?.supportFragmentManager?.findFragmentByTag(tag) as? DialogFragment)?.dismiss() }

// Theme
fun Context.getThemeColor(attr: Int): Int = TypedValue().also { theme.resolveAttribute(attr, it, true) }.let { if (it.resourceId != 0) ContextCompat.getColor(this, it.resourceId) else it.data }

/** The same as [Context.getThemeColor], for callers that pass the context as an argument. */
@JvmName("getThemeColorOf")
fun getThemeColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

/**
 * Returns the resourceId of the resolved attribute, which is 0 when it resolves to a plain value
 * rather than a resource.
 */
fun Context.resolveThemeResourceId(attr: Int): Int = TypedValue().also { theme.resolveAttribute(attr, it, true) }.resourceId

@JvmName("resolveThemeResourceIdOf")
fun resolveThemeResourceId(context: Context, attr: Int): Int = context.resolveThemeResourceId(attr)

// Dimension
fun Float.dpToPxFloat(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Uses the system density and truncates toward zero. Example: 3 dp at density 2.625 gives 7.875,
 * returned as 7 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/** The same as [Int.dpToPx], for callers that pass the value as an argument. */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

/**
 * Also truncates, so a round trip through dpToPx and pxToDp can lose one unit.
 */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * percent is a fraction: 0.5 on a 1080 px wide screen gives 540.
 */
fun percentOfScreenWidth(percent: Float): Int = (Resources.getSystem().displayMetrics.widthPixels * percent).toInt()

// System
fun Context.getStatusBarHeight(): Int = resources.getIdentifier("status_bar_height", "dimen", "android").takeIf { it > 0 }?.let { resources.getDimensionPixelSize(it) } ?: 0

// Toast
fun Context.showToast(message: CharSequence): Unit = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

// Bundle
fun DialogFragment.withDialogArguments(vararg pairs: Pair<String, Any?>): DialogFragment = apply { withArguments(*pairs) }

/**
 * Pairs are merged into the existing arguments when there are some; otherwise the new bundle
 * becomes the arguments.
 */
fun Fragment.withArguments(vararg pairs: Pair<String, Any?>) = apply { bundleOf(*pairs).also { bundle -> arguments?.putAll(bundle) ?: run { arguments = bundle } } }

// Intent
fun Intent.addNewTaskFlags(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
