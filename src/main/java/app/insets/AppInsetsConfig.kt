/*
 * Settings read by InsetsAnchorController: which insets and edges become padding, which views are
 * anchors, and animation.
 */
package app.insets

import android.view.View

data class AppInsetsConfig(
    val insetsTypes: Set<InsetsType>,
    val insetsEdges: Set<InsetsEdge>,
    val anchors: Map<View, InsetsEdge>,
    val adjustPanType: Set<InsetsType>,
    val animationEnabled: Boolean,
)
