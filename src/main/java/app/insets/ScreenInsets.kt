package app.insets

import android.view.View

/** A toolbar drawn edge to edge: padded at its top by the status bar. */
fun View.applyToolbarInsets() = applyTopInsets()

/** The same as [applyToolbarInsets], under the name the PIN check screen uses. */
fun View.applyInsetPaddings() = applyTopInsets()

/** A scrolling body drawn edge to edge: padded at its bottom by the navigation bar or keyboard. */
fun View.applyScrollInsets() = applyBottomInsets()

/** The same as [applyScrollInsets], under the name the PIN check screen uses. */
fun View.applyContentInsetPaddings() = applyBottomInsets()
