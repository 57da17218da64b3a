package app.insets

import android.view.View

/** A toolbar under the status bar (the smart apartment page and a device's page): padded at its top. */
fun View.applySystemWindowTopInsets() = applyTopInsets()

/** The same as [applySystemWindowTopInsets], under the name a smart device's page uses. */
fun View.applyStatusBarInsets() = applyTopInsets()

/** A pull-to-refresh body drawn edge to edge: padded at its bottom by the navigation bar. */
fun View.setupForSwipe() = applyBottomInsets()

/** The same as [setupForSwipe], under the name a smart device's page uses. */
fun View.applyNavBarInsets() = applyBottomInsets()
