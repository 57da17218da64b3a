package app.insets

import android.view.View

/**
 * Pads the view by the default AppInsetsConfigBuilder config and returns the controller doing it.
 */
fun View.applyInsetsAnchor(): InsetsAnchorController =
    InsetsAnchorController(this, AppInsetsConfigBuilder().build())
